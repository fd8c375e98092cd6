/*
 * Runs the configuration screen for the reverse-connect server. It has a port field, start/stop
 * and auto/manual toggle buttons, back and help buttons, and a status square with hover tooltips.
 * Clicks call the remote manager directly. The screen's own state changes only when
 * onServerStageChange and onConfigChange report back; the constructor binds this view so those
 * updates can arrive, and onViewClose unbinds it. Every drawing position comes from coordinates
 * stored by resize, which are 0 until it runs. While the help overlay is visible it gets the
 * drawing and clicks, and keys are dropped.
 */
package com.norrolor.reverse_connect.common.controller.view.remote;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IViewConfig;
import com.norrolor.reverse_connect.common.api.component.IRCComponent;
import com.norrolor.reverse_connect.common.api.component.ITextInput;
import com.norrolor.reverse_connect.common.controller.view.AbstractRCView;
import com.norrolor.reverse_connect.common.controller.view.help.ViewHelpLink;
import com.norrolor.reverse_connect.common.network.remote.obj.RemoteRCStage;
import com.norrolor.reverse_connect.common.network.remote.obj.ServerConfig;
import com.norrolor.reverse_connect.common.render.IRCRender;
import com.norrolor.reverse_connect.common.render.component.AbstractRCButton;
import com.norrolor.reverse_connect.common.render.obj.ButtonType;
import com.norrolor.reverse_connect.common.render.obj.InputType;
import com.norrolor.reverse_connect.common.render.obj.MouseClickType;
import com.norrolor.reverse_connect.common.res.RCLang;
import com.norrolor.reverse_connect.common.utils.RenderUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public class ViewRCConfig extends AbstractRCView<Void> implements IViewConfig {
    private int btnY = 0;
    private int btnX = 0;
    /**
     * Vertical gap from the screen centre down to the port field.
     */
    private final int spaceH = 16;
    private int inputX = 0;
    private int inputY = 0;
    /**
     * Last started flag from onServerStageChange. render picks the green or red square and the
     * status tooltip from it.
     */
    private final AtomicBoolean startServer = new AtomicBoolean(false);

    private final AbstractRCButton startBtn;
    private final AbstractRCButton stopBtn;

    private final AbstractRCButton autoBtn;
    private final AbstractRCButton manualBtn;

    private final ITextInput portInput;

    /**
     * Set during render and cleared once drawn, so a tooltip shows only in the frame that chose
     * it.
     */
    private String tooltip = null;

    /**
     * Copied from the stage. When false, the start button's tooltip says the port is disabled.
     */
    private boolean portEnable = true;

    private final ViewHelpLink viewHelpLink;

    public ViewRCConfig(IRCComponent mcComponent, IRCRender mcRender) {
        super(mcComponent, mcRender);

        RCCore.reloadLang();

        // All positions here are placeholders; resize places each component by its type.
        this.portInput = createTextInput(0, 0, 38, 15, InputType.PORT);
        this.portInput.setIMaxLength(5);
        this.portInput.setOnlyIntNumber(true);

        // Saves the port first, then disables this button and the port field until
        // onServerStageChange enables them again.
        this.startBtn = createButton(0, 0, 12, 12, "", button -> {
            savePort();
            button.enable = false;
            portInput.setInputEnabled(false);
            RCCore.getRemoteRCManager().startRCServer();
        }, ButtonType.SERVER_START);

        // Stays disabled after a click until the next stopped stage hides it and shows start
        // again.
        this.stopBtn = createButton(0, 0, 12, 12, "", button -> {
            button.enable = false;
            RCCore.getRemoteRCManager().stopRCServer();
        }, ButtonType.SERVER_STOP);
        this.stopBtn.visible = false;

        // Only the button for the current mode is shown, and each click asks for the other mode:
        // the auto button turns auto-start off and the manual button turns it on.
        this.autoBtn = createButton(0, 0, 12, 12, "", button -> {
            RCCore.getRemoteRCManager().setAutoStart(false);
        }, ButtonType.SERVER_AUTO);
        this.manualBtn = createButton(0, 0, 12, 12, "", button -> {
            RCCore.getRemoteRCManager().setAutoStart(true);
        }, ButtonType.SERVER_MANUAL);
        this.manualBtn.visible = false;

        // Saves the typed port before closing, so an edit is kept even if the server was never
        // started.
        createButton(0, 0, 16, 16, "", button -> {
            savePort();
            mcComponent.close();
        }, ButtonType.BACK);

        RCCore.getRemoteRCManager().bindView(this);

        this.viewHelpLink = new ViewHelpLink(mcComponent, mcRender, this);
        createButton(0, 0, 16, 16, "", button -> {
            viewHelpLink.open();
        }, ButtonType.HELP);
    }

    @Override
    public void onViewClose() {
        super.onViewClose();
        RCCore.getRemoteRCManager().unBindView();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        viewHelpLink.resize(width, height);

        // With a 400 by 300 screen, the port field goes to (190, 166), start or stop to (186,
        // 144), auto or manual to (202, 144), back to (192, 216) and help to (224, 216). Buttons
        // that share a slot overlap, and only one of each pair is visible.
        this.inputX = this.width / 2 - 10;
        this.inputY = this.height / 2 + spaceH;

        this.btnY = this.height / 2 - 6;
        this.btnX = this.width / 2;

        for (AbstractRCButton button : this.buttons) {
            switch (button.getType()) {
                case SERVER_START:
                case SERVER_STOP:
                    button.resize(btnX - 14, btnY);
                    break;
                case SERVER_AUTO:
                case SERVER_MANUAL:
                    button.resize(btnX + 2, btnY);
                    break;
                case BACK:
                    button.resize(btnX - 8, this.inputY + 50);
                    break;
                case HELP:
                    button.resize(btnX + 24, this.inputY + 50);
                    break;
            }
        }

        for (ITextInput textInput : this.textInputs) {
            // Only the port field is moved, and its size stays as created.
            if (textInput.getIType() != InputType.PORT) continue;

            textInput.resizeI(inputX, inputY);
        }
    }

    @Override
    public void render(Object obj, int mouseX, int mouseY, float partialTicks, boolean isHovered) {
        super.render(obj, mouseX, mouseY, partialTicks, isHovered);

        if (viewHelpLink.visible) {
            viewHelpLink.render(obj, mouseX, mouseY, partialTicks, isHovered);
            return;
        }

        // At 400 by 300 the status square sits at (168, 131).
        int stageIconX = btnX - 32;
        int stageIconY = btnY - 16 + 3;
        if (startServer.get()) {
            this.render.drawRect(obj, stageIconX, stageIconY, 6, 6, 0xFF11E711);
        } else {
            this.render.drawRect(obj, stageIconX, stageIconY, 6, 6, 0xFFE11B1B);
        }
        this.render.drawTextScale(obj, stageIconX + 10, stageIconY - 1, RCLang.GUI_SERVER_NAME, 0xFFFFFF, 1f);
        this.render.drawTextScale(obj, inputX - 25, inputY + 2, RCLang.GUI_RC_PORT, 0xB7B7B7, 1f);

        // Hovering the 77 by 80 area that starts 5 px left of and 15 px above the square brightens
        // the two separator lines. They are drawn at its top and 30 px below the port field.
        if (RenderUtil.pointInRange(mouseX, mouseY, stageIconX - 5, stageIconY - 15, 77, 80)) {
            this.render.drawRect(obj, stageIconX - 5, stageIconY - 15, 77, 1, 0xFFFFFFFF);
            this.render.drawRect(obj, stageIconX - 5, inputY + 30, 77, 1, 0xFFFFFFFF);
        } else {
            this.render.drawRect(obj, stageIconX - 5, stageIconY - 15, 77, 1, 0xFFB7B7B7);
            this.render.drawRect(obj, stageIconX - 5, inputY + 30, 77, 1, 0xFFB7B7B7);
        }

        // The status square's tooltip takes precedence over any button tooltip.
        if (RenderUtil.pointInRange(mouseX, mouseY, stageIconX, stageIconY, 6, 6)) {
            if (startServer.get()) {
                tooltip = RCLang.GUI_SERVER_ENABLE;
            } else {
                tooltip = RCLang.GUI_SERVER_DISABLE;
            }
        } else {
            renderButtonTooltip(mouseX, mouseY);
        }

        if (tooltip != null) {
            int length = tooltip.length();
            // Width is estimated as 7 px per character plus 3, and the box is drawn left of the
            // cursor; a 10-character tooltip gives 73 px.
            int w = 3 + (length * 7);
            this.render.drawFloatString(obj, mouseX - w, mouseY + 2, w, 10, tooltip, 0.75f);
            tooltip = null;
        }
    }

    @Override
    public void onMouseClicked(int mouseX, int mouseY, int button, MouseClickType type) {
        if (viewHelpLink.visible) {
            viewHelpLink.onMouseClicked(mouseX, mouseY, button, type);
            return;
        }
        super.onMouseClicked(mouseX, mouseY, button, type);
    }

    @Override
    public void onKeyTyped(char typedChar, int keyCode) {
        if (viewHelpLink.visible) return;
        super.onKeyTyped(typedChar, keyCode);
    }

    private void savePort() {
        String iInputText = portInput.getIInputText();
        // Empty text leaves the stored port unchanged. Otherwise the text is parsed as an int and
        // passed to the manager.
        if (!iInputText.isEmpty()) {
            RCCore.getRemoteRCManager().setPort(Integer.parseInt(iInputText), false);
        }
    }

    private void renderButtonTooltip(int mouseX, int mouseY) {
        // Hidden buttons are skipped, so only the visible button of each overlapping pair gives a
        // tooltip. The first hit ends the search.
        for (AbstractRCButton button : this.buttons) {
            if (!button.visible) continue;

            if (RenderUtil.pointInRange(mouseX, mouseY, button.x, button.y, button.width, button.height)) {
                switch (button.getType()) {
                    case SERVER_START:
                        if (portEnable) {
                            tooltip = RCLang.SERVER_START;
                        } else {
                            tooltip = RCLang.GUI_RC_PORT_DISABLE;
                        }
                        break;
                    case SERVER_STOP:
                        tooltip = RCLang.SERVER_STOP;
                        break;
                    case SERVER_AUTO:
                        tooltip = RCLang.SERVER_AUTO;
                        break;
                    case SERVER_MANUAL:
                        tooltip = RCLang.SERVER_MANUAL;
                        break;
                    case BACK:
                        tooltip = RCLang.BACK_BUTTON;
                        break;
                    case HELP:
                        tooltip = RCLang.HELP_BUTTON;
                        break;
                }
                break;
            }
        }
    }

    @Override
    public void onServerStageChange(RemoteRCStage remoteRCStage) {
        this.portEnable = remoteRCStage.isPortEnable();
        this.startServer.set(remoteRCStage.isStart());
        // A started stage shows stop and locks the port field. A stopped stage shows and
        // re-enables start and unlocks the field, undoing what the start click handler disabled.
        if (remoteRCStage.isStart()) {
            this.startBtn.visible = false;
            this.stopBtn.enable = true;
            this.stopBtn.visible = true;
            portInput.setInputEnabled(false);
        } else {
            this.startBtn.visible = true;
            this.startBtn.enable = true;
            this.stopBtn.visible = false;
            portInput.setInputEnabled(true);
        }
    }

    @Override
    public void onConfigChange(ServerConfig serverConfig) {
        // The button that is shown is also enabled again.
        if (serverConfig.isAuto()) {
            this.autoBtn.visible = true;
            this.manualBtn.visible = false;
            this.autoBtn.enable = true;
        } else {
            this.autoBtn.visible = false;
            this.manualBtn.visible = true;
            this.manualBtn.enable = true;
        }
        // Overwrites the field with the configured port, dropping any unsaved edit.
        portInput.setIInputText(String.valueOf(serverConfig.getPort()));
    }
}
