/*
 * A centered modal dialog for creating or editing a channel's name and IP. setInputText fills both
 * inputs and records the target id, where -1 means a save creates a channel and any other id means
 * it modifies that one. resize places the panel, inputs and buttons from the screen size, and
 * render draws a dimming overlay, the panel and labels, then the base view's inputs and buttons
 * and a hover tooltip. Both buttons close the dialog by clearing visible, which the owning view
 * checks to decide where input and drawing go.
 */
package com.norrolor.reverse_connect.common.controller.view.host;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.component.IRCComponent;
import com.norrolor.reverse_connect.common.api.component.ITextInput;
import com.norrolor.reverse_connect.common.controller.view.AbstractRCView;
import com.norrolor.reverse_connect.common.render.IRCRender;
import com.norrolor.reverse_connect.common.render.component.AbstractRCButton;
import com.norrolor.reverse_connect.common.render.obj.ButtonType;
import com.norrolor.reverse_connect.common.render.obj.InputType;
import com.norrolor.reverse_connect.common.res.RCLang;
import com.norrolor.reverse_connect.common.utils.RenderUtil;

/**
 * Edit box
 */
public class ViewEditChannel extends AbstractRCView<Void> {

    private int viewX = 0;
    private int viewY = 0;
    /**
     * The panel size is fixed, and resize centers it: on a 400x300 screen, viewX = (400-140)/2 =
     * 130 and viewY = (300-100)/2 = 100.
     */
    private final static int viewW = 140;
    private final static int viewH = 100;
    /**
     * The shared left edge of both inputs and their labels, set in resize so that 100-wide inputs
     * are centered.
     */
    private int inputX = 0;
    // -1=create, other=modify
    private int id = -1;

    private final ITextInput textInputName;
    private final ITextInput textInputIP;

    private String titleText = RCLang.GUI_ADD_CONNECT;

    public ViewEditChannel(IRCComponent component, IRCRender render) {
        super(component, render);
        // text input
        textInputName = createTextInput(0, 0, 100, 15, InputType.NAME);
        textInputIP = createTextInput(0, 0, 100, 15, InputType.IP);
        // save
        createButton(0, 0, 12, 12, "", btn -> {
            // Only the IP is trimmed; the name is passed as typed.
            String name = textInputName.getIInputText();
            String ip = textInputIP.getIInputText().trim();
            // If the IP is blank after trimming, the manager is not called, but the fields are
            // still cleared and the dialog still closes.
            if (!ip.isEmpty()) {
                if (id == -1) {
                    RCCore.getHostRCManager().createChannel(name, ip, true);
                } else {
                    RCCore.getHostRCManager().modifyChannel(id, name, ip, null);
                    // The id goes back to create mode after a modify, so a later save only edits
                    // again if setInputText supplies an id.
                    id = -1;
                }
            }
            // clean
            textInputIP.setIInputText("");
            textInputName.setIInputText("");
            visible = false;
        }, ButtonType.SAVE);
        // close
        createButton(0, 0, 12, 12, "", btn -> {
            visible = false;
        }, ButtonType.BACK);
    }

    public void setInputText(int id, String name, String ip) {
        this.id = id;
        textInputName.setIInputText(name);
        textInputIP.setIInputText(ip);
        // Any id of 0 or more gets the edit title; -1 gets the add title.
        if (id > -1) {
            titleText = RCLang.GUI_EDIT_CONNECT;
        } else {
            titleText = RCLang.GUI_ADD_CONNECT;
        }
    }

    @Override
    public void resize(int w, int h) {
        super.resize(w, h);
        viewX = (w - viewW) / 2;
        viewY = (h - viewH) / 2;
        // buttons
        for (AbstractRCButton button : buttons) {
            if (button.getType() == ButtonType.SAVE) {
                // Save is centered horizontally and sits 16 px above the panel bottom, so w=400
                // and viewY=100 give (194, 172).
                button.resize((w - 12) / 2, viewY + viewH - 12 - 4);
            } else if (button.getType() == ButtonType.BACK) {
                // Back sits in the panel's top-right corner, 15 px in from the right edge and 3 px
                // down.
                button.resize(viewX + viewW - 15, viewY + 3);
            }
        }
        // input
        inputX = w / 2 - 50;
        for (ITextInput textInput : textInputs) {
            if (textInput.getIType() == InputType.IP) {
                // The IP input sits at viewY+60, 8 px below its label drawn at viewY+52; the name
                // input at viewY+30 pairs the same way with the label at +22.
                textInput.resizeI(inputX, viewY + 60, 100, 15);
            } else if (textInput.getIType() == InputType.NAME) {
                textInput.resizeI(inputX, viewY + 30, 100, 15);
            }
        }
    }

    @Override
    public void render(Object object, int mouseX, int mouseY, float partialTicks, boolean canHover) {
        // A hidden dialog draws nothing, including its overlay.
        if (!visible) {
            return;
        }
        // gray
        render.drawTransparentBoxBlack(object, 0, 0, width, height, 220);
        // bg
        render.drawRect(object, viewX, viewY, viewW, viewH, 0xe0292929);
        // title
        render.drawCenteredString(object, titleText, width / 2, viewY + 5, 0xffffff);
        // name ip text
        render.drawTextScale(object, inputX, viewY + 22, RCLang.GUI_CONNECT_NAME, 0xb7b7b7, 0.75f);
        render.drawTextScale(object, inputX, viewY + 52, RCLang.GUI_CONNECT_IP, 0xb7b7b7, 0.75f);
        // text box buttons
        super.render(object, mouseX, mouseY, partialTicks, canHover);
        // btn tooltip
        String tooltip = null;
        for (AbstractRCButton button : buttons) {
            // The first button under the cursor sets the tooltip, and the break stops the search
            // there.
            if (!RenderUtil.pointInRange(mouseX, mouseY, button.x, button.y, button.width, button.height)) {
                continue;
            }
            if (button.getType() == ButtonType.SAVE) {
                tooltip = RCLang.SAVE_BUTTON;
            } else if (button.getType() == ButtonType.BACK) {
                tooltip = RCLang.BACK_BUTTON;
            }
            break;
        }
        if (tooltip != null) {
            // draw tt
            int length = tooltip.length();
            // The width is estimated at 7 px per character plus 3, and the box is drawn to the
            // left of the cursor; a 4-character text gives w=31, drawn from mouseX-31.
            int w = 3 + length * 7;
            render.drawFloatString(object, mouseX - w, mouseY + 2, w, 10, tooltip, 0.75f);
        }
    }

}
