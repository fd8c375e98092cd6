/*
 * After a successful publish to LAN, the remote RC is cleared and a host RC is started on the
 * integrated server's port.
 */
package com.norrolor.reverse_connect.mixin;

import com.norrolor.reverse_connect.common.RCCore;

import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(IntegratedServer.class)
public class MixinIntegratedServer {
    @Inject(method = "publishServer", at = @At(value = "RETURN"))
    public void mixinShareToLAN(CallbackInfoReturnable<Boolean> cir) {
        boolean success = cir.getReturnValue();
        // A failed publish leaves both RC states untouched.
        if (success) {
            RCCore.clearRemoteRc();

            IntegratedServer singleplayerServer = Minecraft.getInstance().getSingleplayerServer();
            if (singleplayerServer != null)
                RCCore.createHostRC(singleplayerServer.getPort());
        }
    }
}
