/*
 * Hooks the end of the integrated server's LAN publish call. When publishing succeeds, the client
 * drops its remote side and creates the host side on the port the integrated server reports.
 */
package com.norrolor.client.reverse_connect.mixin;

import com.norrolor.reverse_connect.common.RCCore;

import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(IntegratedServer.class)
public class MixinIntegratedServer {
    /**
     * Injected at return so the publish result is already known.
     */
    @Inject(method = "publishServer", at = @At("RETURN"))
    public void mixinShareToLAN(CallbackInfoReturnable<Boolean> cir) {
        boolean success = cir.getReturnValue();
        if (success) {
            // The remote side is cleared before the host is created, so the client holds the host
            // role after this.
            RCCore.clearRemoteRc();
            IntegratedServer singleplayerServer = Minecraft.getInstance().getSingleplayerServer();
            if (singleplayerServer != null) {
                RCCore.createHostRC(singleplayerServer.getPort());
            }
        }
    }
}
