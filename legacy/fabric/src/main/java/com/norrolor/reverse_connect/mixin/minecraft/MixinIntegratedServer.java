/*
 * Hooks the integrated server's LAN sharing so that, once shareToLAN returns a port string, that
 * port is passed to RCCore.createHostRC.
 */
package com.norrolor.reverse_connect.mixin.minecraft;

import com.norrolor.reverse_connect.common.RCCore;

import net.minecraft.server.integrated.IntegratedServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(IntegratedServer.class)
public class MixinIntegratedServer {

    /**
     * Injecting at RETURN runs after shareToLAN finishes, so its result can be read.
     */
    @Inject(
        method = { "shareToLAN" },
        at = { @At("RETURN") }
    )
    public void mixinShareToLAN(CallbackInfoReturnable<String> cir) {
        String portStr = cir.getReturnValue();
        // shareToLAN yields null when the LAN server could not be opened
        if (portStr == null) {
            return;
        }
        // For example, "25565" becomes 25565; parseInt throws NumberFormatException on non-numeric
        // text.
        RCCore.createHostRC(Integer.parseInt(portStr));
    }
}
