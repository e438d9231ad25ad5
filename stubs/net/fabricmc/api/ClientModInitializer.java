// Stand-in for Fabric Loader's ClientModInitializer: the loader calls it for each client entry point.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
