/*
 * Help overlay that hides its parent view and shows a centered row of link icons plus a back
 * button. Each icon button opens its link through the component. resize lays the row out from the
 * link count. render draws the buttons, a title and a tooltip for the button under the cursor.
 * open and close switch visibility between this view and the parent.
 */
package com.norrolor.reverse_connect.common.controller.view.help;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IRCRes;
import com.norrolor.reverse_connect.common.api.component.IRCComponent;
import com.norrolor.reverse_connect.common.controller.view.AbstractRCView;
import com.norrolor.reverse_connect.common.controller.view.obj.LinkIcon;
import com.norrolor.reverse_connect.common.render.IRCRender;
import com.norrolor.reverse_connect.common.render.component.AbstractRCButton;
import com.norrolor.reverse_connect.common.render.obj.ButtonType;
import com.norrolor.reverse_connect.common.res.RCLang;
import com.norrolor.reverse_connect.common.utils.RenderUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewHelpLink extends AbstractRCView<Void> {
    private final AbstractRCView<?> parentView;
    private final List<LinkIcon> links = new ArrayList<>();

    public ViewHelpLink(IRCComponent component, IRCRender render, AbstractRCView<?> parentView) {
        super(component, render);
        this.parentView = parentView;
        // Starts hidden; open makes it visible.
        visible = false;
        links.add(new LinkIcon(RCCore.getResource().LINK_MCMOD,
                "MCMOD", "https://www.mcmod.cn/class/27065.html"));
        links.add(new LinkIcon(RCCore.getResource().LINK_CURSEFORGE,
                "CurseForge", "https://www.curseforge.com/minecraft/mc-mods/reverseconnect"));
        links.add(new LinkIcon(RCCore.getResource().LINK_MODRINTH,
                "Modrinth", "https://modrinth.com/mod/reverseconnect"));

        // Buttons are added in the same order as links, and renderButtonTooltip relies on that
        // order to map each OTHER button to its link by index.
        for (LinkIcon link : links) {
            buttons.add(new AbstractRCButton(0, 0, 16, 16, null,
                    btn -> component.openLink(link.getLink()), ButtonType.OTHER) {
                @Override
                public IRCRes enableTextures(Object object) {
                    return link.getIcon();
                }

                @Override
                public IRCRes disableTextures(Object object) {
                    // With no disable texture, a disabled icon button draws nothing.
                    return null;
                }

                @Override
                public IRCRes hoverTextures(Object object) {
                    // Draws a one-pixel border just outside the icon before returning the icon
                    // itself.
                    render.drawBorder(object, x - 1, y - 1, width + 2, height + 2, 1, -1);
                    return link.getIcon();
                }
            });
        }

        // The back button has empty text, and its label comes from the tooltip instead.
        createButton(0, 0, 16, 16, "", btn -> close(), ButtonType.BACK);
    }

    @Override
    public void resize(int w, int h) {
        super.resize(w, h);

        int size = links.size();
        int index = 0;
        int space = 5;

        // With three links, the row is 3*16 + 2*5 = 58 pixels wide. At w = 300 it starts at 121,
        // so the icons sit at x 121, 142 and 163, each at y (h - 16) / 2.
        int linkBoxWidth = size * 16 + (size - 1) * space;
        int linkBoxLeft = (w - linkBoxWidth) / 2;

        for (AbstractRCButton button : buttons) {
            if (button.getType() == ButtonType.OTHER) {
                button.resize(linkBoxLeft + index * (16 + space), (h - 16) / 2);
                index++;
            } else if (button.getType() == ButtonType.BACK) {
                // Pins the back button 20 pixels from the right edge and 4 from the top.
                button.resize(w - 20, 4);
            }
        }
    }

    public void open() {
        parentView.visible = false;
        visible = true;
        // Takes the parent's size because the overlay replaces it on screen.
        resize(parentView.width, parentView.height);
    }

    public void close() {
        visible = false;
        parentView.visible = true;
    }

    /**
     * Set by renderButtonTooltip in each frame and cleared after it is drawn, so a tooltip never
     * lingers once nothing is hovered.
     */
    private String tooltip = null;

    @Override
    public void render(Object object, int mouseX, int mouseY, float partialTicks, boolean canHover) {
        // Closed, the overlay draws nothing: neither its buttons nor its title and tooltips.
        if (!visible) return;
        super.render(object, mouseX, mouseY, partialTicks, canHover);
        render.drawCenteredString(object, RCLang.GUI_RC_HELP_TITLE, width / 2, height / 2 - 36, -1);

        renderButtonTooltip(mouseX, mouseY);

        if (tooltip != null) {
            int length = tooltip.length();
            // Estimates 7 pixels per character plus 3 and draws the box ending at the cursor. For
            // example, "Modrinth" gives 3 + 8*7 = 59, so the box spans mouseX - 59 to mouseX.
            int w = 3 + length * 7;
            render.drawFloatString(object, mouseX - w, mouseY + 2, w, 10, tooltip, 0.75f);
            tooltip = null;
        }
    }

    private void renderButtonTooltip(int mouseX, int mouseY) {
        // OTHER buttons are counted even when they are hidden or not hovered, so the index always
        // matches the link's position in links.
        int otherIndex = 0;
        for (AbstractRCButton button : buttons) {
            if (button.visible && RenderUtil.pointInRange(mouseX, mouseY,
                    button.x, button.y, button.width, button.height)) {
                if (button.getType() == ButtonType.BACK) {
                    tooltip = RCLang.BACK_BUTTON;
                } else if (button.getType() == ButtonType.OTHER) {
                    tooltip = links.get(otherIndex).getName();
                }
            }

            if (button.getType() == ButtonType.OTHER) {
                otherIndex++;
            }
        }
    }
}
