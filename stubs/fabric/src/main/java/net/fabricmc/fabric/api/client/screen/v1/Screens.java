// Stand-in for Fabric Loader / Fabric API (the mod loader, not served here): only the members the mod calls.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.AbstractList;
import java.util.List;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;

public final class Screens {
    /** The screen's widgets; one added here is drawn and takes input like the screen's own. */
    public static List<AbstractWidget> getWidgets(Screen screen) {
        return new AbstractList<>() {
            @Override
            public AbstractWidget get(int index) {
                return screen.children().stream().filter(AbstractWidget.class::isInstance).map(AbstractWidget.class::cast).toList().get(index);
            }

            @Override
            public int size() {
                return (int) screen.children().stream().filter(AbstractWidget.class::isInstance).count();
            }

            @Override
            public void add(int index, AbstractWidget widget) {
                screen.addRenderableWidget(widget);
            }
        };
    }
}
