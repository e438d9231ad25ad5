// Stand-in for Fabric Loader's ModInitializer: the loader calls it for each main entry point.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
