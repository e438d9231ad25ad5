/*
 * Client-only initializer, restricted to the client environment by the annotation, whose only
 * action is logging that it loaded.
 */
package veltera;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class MobCardCaptureClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        MobCardCapture.LOGGER.info("Mob Card Capture Mod Client Initializer loaded.");
    }
}
