/*
 * Builds the settings screen for the remote-control server: a port field, start/stop and
 * auto/manual buttons, back and help buttons, a status dot and hover tooltips. The constructor
 * creates the widgets and binds this view to the remote manager. The manager then pushes state
 * through onServerStageChange and onConfigChange, which choose the visible button of each pair and
 * lock or unlock the port field. onViewClose unbinds the view again. While the help overlay is
 * visible, rendering, clicks and key input go to the overlay instead of this screen.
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

    /**
     * Layout anchors are recalculated in resize and read by render, so both stay aligned; spaceH
     * is the gap that places the port field below the centre line.
     */
    private int btnY = 0, btnX = 0, spaceH = 16;
    private int inputX = 0, inputY = 0;
    /**
     * Mirrors the running flag from the last stage the manager pushed; render reads it to choose
     * the status-dot colour and its tooltip.
     */
    private final AtomicBoolean startServer = new AtomicBoolean(false);

    private final AbstractRCButton startBtn, stopBtn;
    private final AbstractRCButton autoBtn, manualBtn;
    private final ITextInput portInput;
    /**
     * Filled in during a render pass and reset once drawn, so a tooltip lasts a single frame
     * unless the cursor still hovers next frame.
     */
    private String tooltip = null;
    /**
     * Taken from the last pushed stage and used only to pick the start button's tooltip.
     */
    private boolean portEnable = true;

    private final ViewHelpLink viewHelpLink;

    public ViewRCConfig(IRCComponent component, IRCRender render) {
        super(component, render);
        RCCore.reloadLang();

        // input
        this.portInput = createTextInput(0, 0, 38, 15, InputType.PORT);
        // Five characters are enough for any port up to 65535 and keep the text short enough for
        // savePort to parse as an int.
        this.portInput.setIMaxLength(5);
        this.portInput.setOnlyIntNumber(true);

        // button
        startBtn = createButton(0, 0, 12, 12, "", (button) -> {
            // The typed port is stored before starting, and the button disables itself so repeated
            // clicks do nothing until onServerStageChange re-enables or hides it.
            this.savePort();
            button.enable = false;
            this.portInput.setInputEnabled(false);
            RCCore.getRemoteRCManager().startRCServer();
        }, ButtonType.SERVER_START);

        stopBtn = createButton(0, 0, 12, 12, "", (button) -> {
            // Disabled on click; onServerStageChange re-enables it the next time a started stage
            // arrives.
            button.enable = false;
            RCCore.getRemoteRCManager().stopRCServer();
        }, ButtonType.SERVER_STOP);
        stopBtn.visible = false;

        autoBtn = createButton(0, 0, 12, 12, "", (button) -> {
            // The visible button shows the current mode, and clicking it requests the other mode;
            // the buttons only swap once onConfigChange reports the new config.
            RCCore.getRemoteRCManager().setAutoStart(false);
        }, ButtonType.SERVER_AUTO);
        manualBtn = createButton(0, 0, 12, 12, "", (button) -> {
            RCCore.getRemoteRCManager().setAutoStart(true);
        }, ButtonType.SERVER_MANUAL);
        manualBtn.visible = false;

        createButton(0, 0, 16, 16, "", (button) -> {
            // Saving before close keeps an edited port that was never used to start the server.
            this.savePort();
            component.close();
        }, ButtonType.BACK);

        // 绑定服务器
        RCCore.getRemoteRCManager().bindView(this);

        // help overlay
        this.viewHelpLink = new ViewHelpLink(component, render, this);
        createButton(0, 0, 16, 16, "", (button) -> viewHelpLink.open(), ButtonType.HELP);

    }

    @Override
    public void onViewClose() {
        super.onViewClose();
        // 取消服务器绑定
        RCCore.getRemoteRCManager().unBindView();
    }

    @Override
    public void resize(int w, int h) {
        super.resize(w, h);
        this.viewHelpLink.resize(w, h);
        // Example: a 320x240 view gives btnX 160, btnY 114, inputX 150, inputY 136, so start/stop
        // sit at x 146, auto/manual at x 162, and back and help at x 152 and 184, both at y 186.
        this.inputX = width / 2 - 10;
        this.inputY = height / 2 + spaceH;
        this.btnY = height / 2 - 6;
        this.btnX = width / 2;
        // Each pair shares one position because only one button of a pair is visible at a time.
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
                case BACK: button.resize(btnX - 8, inputY + 50); break;
                case HELP: button.resize(btnX + 24, inputY + 50); break;
            }
        }
        for (ITextInput textInput : this.textInputs) {
            if (textInput.getIType() == InputType.PORT) {
                textInput.resizeI(inputX, inputY);
            }
        }
    }

    @Override
    public void render(Object o, int mouseX, int mouseY, float partialTicks, boolean canHover) {
        super.render(o, mouseX, mouseY, partialTicks, canHover);
        // The base view is still drawn first, but the overlay replaces this screen's own content.
        if (viewHelpLink.visible) {
            viewHelpLink.render(o, mouseX, mouseY, partialTicks, canHover);
            return;
        }
        // title
        int stageIconX = btnX - 32;
        int stageIconY = btnY - 16 + 3;
        // Green means the last reported stage was running; red means it was stopped.
        if (startServer.get()) {
            render.drawRect(o, stageIconX, stageIconY, 6, 6, 0xFF11E711);
        } else {
            render.drawRect(o, stageIconX, stageIconY, 6, 6, 0xFFE11B1B);
        }
        render.drawTextScale(o, stageIconX + 10, stageIconY - 1, RCLang.GUI_SERVER_NAME, 0xFFFFFF, 1.0f);
        render.drawTextScale(o, inputX - 25, inputY + 2, RCLang.GUI_RC_PORT, 0xB7B7B7, 1.0f);

        // 触发区域
        // Hovering the 77x80 panel brightens its top and bottom rules.
        if (RenderUtil.pointInRange(mouseX, mouseY, stageIconX - 5, stageIconY - 15, 77, 80)) {
            render.drawRect(o, stageIconX - 5, stageIconY - 15, 77, 1, 0xFFFFFFFF);
            render.drawRect(o, stageIconX - 5, inputY + 30, 77, 1, 0xFFFFFFFF);
        } else {
            render.drawRect(o, stageIconX - 5, stageIconY - 15, 77, 1, 0xFFB7B7B7);
            render.drawRect(o, stageIconX - 5, inputY + 30, 77, 1, 0xFFB7B7B7);
        }
        // Hovering the status dot takes precedence, so button tooltips are not looked up for that
        // frame.
        if (RenderUtil.pointInRange(mouseX, mouseY, stageIconX, stageIconY, 6, 6)) {
            if (startServer.get()) {
                this.tooltip = RCLang.GUI_SERVER_ENABLE;
            } else {
                this.tooltip = RCLang.GUI_SERVER_DISABLE;
            }
        } else {
            this.renderButtonTooltip(mouseX, mouseY);
        }

        // tooltip
        if (tooltip != null) {
            int length = tooltip.length();
            // Width is estimated at 7 pixels per character plus 3, e.g. 10 characters give 73, and
            // the box is drawn to the left of the cursor.
            int w = 3 + length * 7;
            render.drawFloatString(o, mouseX - w, mouseY + 2, w, 10, tooltip, 0.75f);
            tooltip = null;
        }
    }

    @Override
    public void onMouseClicked(int mouseX, int mouseY, int button, MouseClickType type) {
        // While help is open, clicks reach only the overlay, so the hidden buttons underneath
        // cannot fire.
        if (viewHelpLink.visible) {
            viewHelpLink.onMouseClicked(mouseX, mouseY, button, type);
            return;
        }
        super.onMouseClicked(mouseX, mouseY, button, type);
    }

    @Override
    public void onKeyTyped(char typedChar, int keyCode) {
        // Key input is dropped while help is open, which keeps typing out of the hidden port
        // field.
        if (!viewHelpLink.visible) super.onKeyTyped(typedChar, keyCode);
    }

    @Override
    public void onKeyTyped(char typedChar, int keyCode, int modifiers) {
        if (!viewHelpLink.visible) super.onKeyTyped(typedChar, keyCode, modifiers);
    }

    /**
     * 保存端口配置
     */
    private void savePort() {
        String text = portInput.getIInputText();
        // An empty field leaves the stored port as it was.
        if (!text.isEmpty()) {
            RCCore.getRemoteRCManager().setPort(Integer.parseInt(text), false);
        }
    }

    private void renderButtonTooltip(int mouseX, int mouseY) {
        // Hidden buttons are skipped so the hidden partner at the same position never supplies the
        // tooltip; the first visible match wins.
        for (AbstractRCButton button : this.buttons) {
            if (!button.visible) continue;
            if (RenderUtil.pointInRange(mouseX, mouseY, button.x, button.y, button.width, button.height)) {
                switch (button.getType()) {
                    case SERVER_START:
                        if (portEnable) {
                            this.tooltip = RCLang.SERVER_START;
                        } else {
                            this.tooltip = RCLang.GUI_RC_PORT_DISABLE;
                        }
                        break;
                    case SERVER_STOP:
                        this.tooltip = RCLang.SERVER_STOP;
                        break;
                    case SERVER_AUTO:
                        this.tooltip = RCLang.SERVER_AUTO;
                        break;
                    case SERVER_MANUAL:
                        this.tooltip = RCLang.SERVER_MANUAL;
                        break;
                    case BACK:
                        this.tooltip = RCLang.BACK_BUTTON;
                        break;
                    case HELP:
                        this.tooltip = RCLang.HELP_BUTTON;
                        break;
                }
                break;
            }
        }
    }

    @Override
    public void onServerStageChange(RemoteRCStage stage) {
        // A running stage hides start, shows an enabled stop button and locks the port. A stopped
        // stage does the reverse and re-enables start after the click that disabled it.
        this.portEnable = stage.isPortEnable();
        startServer.set(stage.isStart());
        if (stage.isStart()) {
            startBtn.visible = false;
            stopBtn.enable = true;
            stopBtn.visible = true;
            this.portInput.setInputEnabled(false);
        } else {
            startBtn.visible = true;
            startBtn.enable = true;
            stopBtn.visible = false;
            this.portInput.setInputEnabled(true);
        }
    }

    @Override
    public void onConfigChange(ServerConfig config) {
        // In auto mode the auto button is shown and re-enabled; otherwise the manual button is.
        if (config.isAuto()) {
            autoBtn.visible = true;
            manualBtn.visible = false;
            autoBtn.enable = true;
        } else {
            autoBtn.visible = false;
            manualBtn.visible = true;
            manualBtn.enable = true;

        }
        // The field is overwritten with the configured port on every config push, replacing any
        // unsaved text.
        portInput.setIInputText(String.valueOf(config.getPort()));
    }
}
