// Stand-in for Fabric Loader's Environment: marks a class that one side alone loads.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
