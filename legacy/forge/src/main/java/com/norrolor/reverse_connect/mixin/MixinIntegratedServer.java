/*
 * Hooks publishServer on the integrated server so that, after a successful publish, remote RC
 * state is cleared and a host RC is built from the running server.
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
    @Inject(method = "publishServer", at = @At("RETURN"))
    public void mixinShareToLAN(CallbackInfoReturnable<Boolean> cir) {
        // The hook runs at RETURN, so the original result can be read here; false leaves
        // everything unchanged.
        boolean success = cir.getReturnValue();
        if (success) {
            RCCore.clearRemoteRc();
            IntegratedServer singleplayerServer = Minecraft.m_91087_().m_91092_();
            // With no server instance, only the clear takes effect and no host RC is created.
            if (singleplayerServer != null) {
                RCCore.createHostRC(singleplayerServer.m_7010_());
            }
        }
    }
}
