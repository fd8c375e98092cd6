/*
 * Draws a scrollable list of host channels, each row showing a latency icon, name, address and
 * connection stage, with per-row buttons to connect or disconnect, toggle auto/manual, edit and
 * delete, plus global add, delete-all, connect-all, disconnect-all, back and help buttons. The
 * host manager reports changes through addChannel, deleteChannel and modifyChannel, which only
 * queue pending tasks. The next render drains the queue through processPending into
 * runPendingTask, which updates renderInfo and channelButtons and reruns resize to lay them out
 * again. While visible, the edit box or help view takes over input and drawing.
 */
package com.norrolor.reverse_connect.common.controller.view.host;

import com.norrolor.reverse_connect.common.RCCore;
import com.norrolor.reverse_connect.common.api.IViewChannelList;
import com.norrolor.reverse_connect.common.api.component.IButtonAction;
import com.norrolor.reverse_connect.common.api.component.IRCComponent;
import com.norrolor.reverse_connect.common.controller.view.AbstractRCView;
import com.norrolor.reverse_connect.common.controller.view.help.ViewHelpLink;
import com.norrolor.reverse_connect.common.network.host.obj.RCCStage;
import com.norrolor.reverse_connect.common.network.host.obj.RCChannel;
import com.norrolor.reverse_connect.common.render.IRCRender;
import com.norrolor.reverse_connect.common.render.component.AbstractRCButton;
import com.norrolor.reverse_connect.common.render.component.BaseScrollBox;
import com.norrolor.reverse_connect.common.render.obj.ButtonType;
import com.norrolor.reverse_connect.common.render.obj.MouseClickType;
import com.norrolor.reverse_connect.common.render.obj.RenderChannelInfo;
import com.norrolor.reverse_connect.common.res.RCLang;
import com.norrolor.reverse_connect.common.utils.RenderUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewConnectList extends AbstractRCView<RenderChannelInfo> implements IViewChannelList {
    /**
     * Holds six buttons per channel, in the order bindButton adds them; resize counts them in
     * blocks of BTN_COUNT to give each block one row, so the order and count must stay matched to
     * renderInfo.
     */
    protected final List<AbstractRCButton> channelButtons = new ArrayList<>();

    private final BaseScrollBox scrollBox;
    private final ViewEditChannel editBox;

    private int viewW = 0, viewH = 0;
    private int viewX, viewY;

    private static final int listBorderWidth = 160, listBorderHeight = 20;
    private int listBorderX = 0, listH = 0;
    private int listTop = 0;
    /**
     * Sum of partialTicks across frames; drives the three-frame waiting animation.
     */
    private double tickAll = 0;

    private int connectBtnX = 0;
    /**
     * Hover text for the current frame; set during scroll box drawing and global button checks,
     * drawn and then cleared at the end of render.
     */
    private String tooltip = null;

    /**
     * BTN_COUNT is the number of buttons bindButton creates per channel; SCROLL_BOTTOM_H is the
     * strip below the list kept for the global buttons.
     */
    private static final int BTN_COUNT = 6, SCROLL_BOTTOM_H = 40;

    public ViewConnectList(IRCComponent component, IRCRender render) {
        super(component, render);
        // Loaded before any RCLang string is read below.
        RCCore.reloadLang();

        editBox = new ViewEditChannel(component, render);
        editBox.visible = false;

        // Rows already in renderInfo get their buttons here; later rows get them through
        // runPendingTask.
        for (RenderChannelInfo renderChannelInfo : renderInfo) {
            bindButton(renderChannelInfo);
        }

        // This callback runs inside scrollBox.render and is passed the scroll offset, so rows and
        // their buttons move together. Row buttons are only hoverable while the cursor is inside
        // the list band and the edit box is closed.
        scrollBox = new BaseScrollBox(render, param -> {
            boolean mouseInList = param.mouseY >= listTop && param.mouseY <= (listTop + listH);
            tooltip = this.renderChannelInfoList(param.object, param.mouseX, param.mouseY, mouseInList, param.offsetY);
            if (!channelButtons.isEmpty()) {
                this.renderButton(param.object, param.mouseX, param.mouseY, channelButtons, param.offsetY, mouseInList && !editBox.visible);
            }

            render.drawBorder(param.object, param.x, param.y, param.w, param.h, 1, 0xD0B7B7B7);
        });

        // Opens the edit box with id -1 and an empty address, as opposed to the edit button, which
        // passes the row's channel id and current values.
        this.createButton(0, 0, 12, 12, "", btn -> {
            editBox.visible = true;
            editBox.setInputText(-1, RCLang.GUI_UNNAMED, "");
        }, ButtonType.ADD);
        this.createButton(0, 0, 12, 12, "", btn -> RCCore.getHostRCManager().removeAllChannel(), ButtonType.DELETE);
        this.createButton(0, 0, 12, 12, "", btn -> RCCore.getHostRCManager().connectAll(), ButtonType.CONNECT);
        this.createButton(0, 0, 12, 12, "", btn -> RCCore.getHostRCManager().disconnectAll(), ButtonType.DISCONNECT);
        this.createButton(0, 0, 12, 12, "", btn -> component.close(), ButtonType.BACK);
        // Registers this view with the host manager so it receives channel changes; onViewClose
        // undoes it.
        RCCore.getHostRCManager().bindView(this);

        // Must be assigned before the HELP button is created, since that button's action uses it.
        this.viewHelpLink = new ViewHelpLink(component, render, this);
        this.createButton(0, 0, 16, 16, "", btn -> viewHelpLink.open(), ButtonType.HELP);
    }

    /**
     * Builds through component.createButton, not this.createButton, so the button lands only in
     * channelButtons and not in the global buttons list. Its data field carries the channel id
     * that every action passes to the manager.
     */
    protected AbstractRCButton createChannelButton(IButtonAction action, ButtonType type, int data) {
        AbstractRCButton button = component.createButton(0, 0, 12, 12, "", action, type);
        button.setType(type);
        button.setData(data);
        channelButtons.add(button);
        return button;
    }

    /**
     * Adds six buttons in a fixed order: disconnect, connect, auto, manual, edit, delete. The auto
     * and manual buttons form a pair with one visible at a time, set here from isAuto.
     * Connect/disconnect visibility is set later by changeStage.
     */
    protected void bindButton(RenderChannelInfo renderChannelInfo) {
        int id = renderChannelInfo.id;
        AbstractRCButton disconnectBtn = this.createChannelButton(btn -> {
            // Disables itself on click so it can't be clicked twice while the request is pending;
            // changeStage turns it back on or hides it when the stage changes.
            btn.enable = false;
            RCCore.getHostRCManager().disconnect(btn.data);
        }, ButtonType.DISCONNECT, id);
        renderChannelInfo.setDisconnectBtn(disconnectBtn);

        AbstractRCButton connectBtn = this.createChannelButton(btn -> {
            RCCore.getHostRCManager().connect(btn.data);
        }, ButtonType.CONNECT, id);
        renderChannelInfo.setConnectBtn(connectBtn);

        // Clicking AUTO switches the channel to manual and shows the MANUAL button in its place;
        // the MANUAL button below does the reverse.
        renderChannelInfo.setAutoBtn(this.createChannelButton(btn -> {
            RCCore.getHostRCManager().modifyChannelAuto(btn.data, false);
            btn.visible = false;
            renderChannelInfo.manualBtn.visible = true;
        }, ButtonType.AUTO, id));

        renderChannelInfo.setManualBtn(this.createChannelButton(btn -> {
            RCCore.getHostRCManager().modifyChannelAuto(btn.data, true);
            btn.visible = false;
            renderChannelInfo.autoBtn.visible = true;
        }, ButtonType.MANUAL, id));
        if (renderChannelInfo.isAuto()) {
            renderChannelInfo.manualBtn.visible = false;
        } else {
            renderChannelInfo.autoBtn.visible = false;
        }

        renderChannelInfo.setEditBtn(this.createChannelButton(btn -> {
            editBox.visible = true;
            editBox.setInputText(btn.data, renderChannelInfo.name, renderChannelInfo.ip);
        }, ButtonType.EDIT, id));

        renderChannelInfo.setDeleteBtn(this.createChannelButton(btn -> {
            RCCore.getHostRCManager().removeChannel(btn.data);
        }, ButtonType.DELETE, id));
    }

    /**
     * Matches by identity against the six references stored on the entry, so only that channel's
     * buttons are dropped and the rest keep their relative order.
     */
    protected void unbindButton(RenderChannelInfo renderChannelInfo) {
        channelButtons.removeIf(btn -> {
            return btn == renderChannelInfo.autoBtn || btn == renderChannelInfo.connectBtn || btn == renderChannelInfo.disconnectBtn
                    || btn == renderChannelInfo.deleteBtn || btn == renderChannelInfo.editBtn || btn == renderChannelInfo.manualBtn;
        });
    }

    @Override
    public void resize(int w, int h) {
        super.resize(w, h);
        viewHelpLink.resize(w, h);

        // For a 400x300 screen: viewW 280, viewH 260, viewX 60, viewY 20, listBorderX 120,
        // connectBtnX 218, listTop 45, listH 195.
        int marginWidth = 60, marginHeight = 20;
        this.viewW = width - marginWidth * 2;
        this.viewH = height - marginHeight * 2;
        this.viewX = (width - viewW) / 2;
        this.viewY = (height - viewH) / 2;

        this.listBorderX = viewX + (viewW - listBorderWidth) / 2;
        this.connectBtnX = listBorderX + 98;

        // The list fills the view minus a 25-pixel header and the bottom button strip.
        this.listH = viewH - 25 - SCROLL_BOTTOM_H;
        this.listTop = viewY + 25;

        int i = 0, count = 0;
        for (AbstractRCButton value : channelButtons) {
            count++;
            // Row i starts at viewY + 25 + i * 21; the extra 4 pixels centre the 12-pixel buttons
            // in the 20-pixel row. With viewY 20, the third channel (i = 2) puts its buttons at y
            // 91 before the scroll offset is added.
            int y = viewY + 29 + i * (listBorderHeight + 1);
            // Each pair shares one slot because only one of its buttons is visible at a time:
            // connect/disconnect at connectBtnX, auto/manual at +14, edit at +28, delete at +42.
            switch (value.getType()) {
                case DISCONNECT:
                case CONNECT:
                    value.resize(connectBtnX, y);
                    break;
                case MANUAL:
                case AUTO:
                    value.resize(connectBtnX + 14, y);
                    break;
                case EDIT:
                    value.resize(connectBtnX + 28, y);
                    break;
                case DELETE:
                    value.resize(connectBtnX + 42, y);
                    break;
            }
            // After six buttons the next block starts on a new row; a channel with a different
            // number of buttons would shift every later row.
            if (count >= BTN_COUNT) {
                count = 0;
                i++;
            }
        }

        // Global buttons sit 8 pixels below the list: with listBorderX 120, ADD at x 170, CONNECT
        // 186, DISCONNECT 202 and DELETE 218, while BACK and HELP go to the top right corner.
        int y = listTop + listH + 8, x = listBorderX + 80 - 30;
        for (AbstractRCButton button : buttons) {
            switch (button.getType()) {
                case DISCONNECT:
                    button.resize(x + 32, y);
                    break;
                case CONNECT:
                    button.resize(x + 16, y);
                    break;
                case DELETE:
                    button.resize(x + 48, y);
                    break;
                case ADD:
                    button.resize(x, y);
                    break;
                case BACK:
                    button.resize(viewX + viewW - 15, viewY + 3);
                    break;
                case HELP:
                    button.resize(viewX + viewW - 36, viewY + 3);
                    break;
            }
        }

        // Content height is 21 pixels per channel, so the scroll range grows with renderInfo and
        // this call is repeated after each add or delete.
        this.scrollBox.resize(listBorderX, listTop, listBorderWidth, listH, renderInfo.size() * (listBorderHeight + 1));
        this.editBox.resize(w, h);
    }

    private final ViewHelpLink viewHelpLink;

    @Override
    public void render(Object object, int mouseX, int mouseY, float partialTicks, boolean canHover) {
        // While the help view is open it replaces this view entirely, and pending tasks are not
        // processed.
        if (viewHelpLink.visible) {
            viewHelpLink.render(object, mouseX, mouseY, partialTicks, canHover);
            return;
        }

        // Applies queued channel changes before anything is drawn, so the rows and buttons drawn
        // in this frame agree.
        processPending();
        render.drawTransparentBoxBlack(object, viewX, viewY, viewW, viewH, 128);
        tickAll += partialTicks;

        render.drawCenteredString(object, RCLang.GUI_CONNECT_LIST_TITLE, width / 2, viewY + 5, 0xFFFFFF);
        this.scrollBox.render(object, mouseX, mouseY, partialTicks);

        // Global buttons are not hoverable while the edit box is open.
        super.render(object, mouseX, mouseY, partialTicks, !editBox.visible);

        if (editBox.visible) {
            editBox.render(object, mouseX, mouseY, partialTicks, true);
        } else {
            // Runs after the scroll box callback, so a hovered global button overrides a row
            // tooltip.
            this.renderGlobalBtnTooltip(mouseX, mouseY);
            if (tooltip != null) {
                int length = tooltip.length();
                // Width is guessed at 8 pixels per character and the box is drawn left of the
                // cursor; "120ms" gives w = 43 and starts at mouseX - 43.
                int w = 3 + (length * 8);
                render.drawFloatString(object, mouseX - w, mouseY + 2, w, 10, tooltip, 0.75f);
                tooltip = null;
            }
        }
    }

    @Override
    public void onMouseClicked(int mouseX, int mouseY, int mouseButton, MouseClickType type) {
        if (viewHelpLink.visible) {
            viewHelpLink.onMouseClicked(mouseX, mouseY, mouseButton, type);
            return;
        }

        if (!editBox.visible) {
            super.onMouseClicked(mouseX, mouseY, mouseButton, type);
            //判断是否可以点击按钮
            if (mouseY >= viewY + 25 && mouseY <= viewY + viewH - SCROLL_BOTTOM_H) {
                // Scroll offset is passed so clicks hit the buttons where they are drawn, not at
                // their unscrolled positions.
                this.actionButton(mouseX, mouseY, channelButtons, scrollBox.scrollOffset);
            }
        } else {
            // The edit box acts as a modal: while it is open, clicks go only to it.
            editBox.onMouseClicked(mouseX, mouseY, mouseButton, type);
        }
    }

    @Override
    public void onMouseWheel(int amount) {
        super.onMouseWheel(amount);
        if (!editBox.visible) {
            this.scrollBox.onMouseWheel(amount);
        }
    }

    @Override
    public void onMouseClickMove(int mouseX, int mouseY, int clickedMouseButton) {
        super.onMouseClickMove(mouseX, mouseY, clickedMouseButton);
        if (!editBox.visible) {
            scrollBox.onMouseClickMove(mouseX, mouseY, clickedMouseButton);
        }
    }

    @Override
    public void onMouseReleased(int mouseX, int mouseY, int state) {
        super.onMouseReleased(mouseX, mouseY, state);
        if (!editBox.visible) {
            scrollBox.onMouseReleased(mouseX, mouseY, state);
        }
    }

    @Override
    public void onKeyTyped(char typedChar, int keyCode) {
        // The base view always sees the key; the edit box sees it only while open.
        super.onKeyTyped(typedChar, keyCode);
        if (editBox.visible) {
            editBox.onKeyTyped(typedChar, keyCode);
        }
    }

    @Override
    public void onKeyTyped(char typedChar, int keyCode, int modifiers) {
        super.onKeyTyped(typedChar, keyCode, modifiers);
        if (editBox.visible) {
            editBox.onKeyTyped(typedChar, keyCode, modifiers);
        }
    }

    //region tips

    private void renderGlobalBtnTooltip(int mouseX, int mouseY) {
        // The first button under the cursor decides the tooltip; the loop stops there even when
        // its type has no text.
        for (AbstractRCButton button : buttons) {
            if (RenderUtil.pointInRange(mouseX, mouseY, button.x, button.y, button.width, button.height)) {
                switch (button.getType()) {
                    case DISCONNECT:
                        tooltip = RCLang.ALL_DISCONNECT_BUTTON;
                        break;
                    case CONNECT:
                        tooltip = RCLang.ALL_CONNECT_BUTTON;
                        break;
                    case MANUAL:
                        tooltip = RCLang.MANUAL_BUTTON;
                        break;
                    case DELETE:
                        tooltip = RCLang.ALL_DELETE_BUTTON;
                        break;
                    case ADD:
                        tooltip = RCLang.ADD_BUTTON;
                        break;
                    case BACK:
                        tooltip = RCLang.CLOSE_BUTTON;
                        break;
                    case HELP:
                        tooltip = RCLang.HELP_BUTTON;
                        break;
                    default:
                        break;
                }
                break;
            }
        }
    }

    //endregion

    //region functions

    private String renderChannelInfoList(Object object, int mouseX, int mouseY, boolean mouseInList, int scrollOffset) {
        // When there are no channels, a centred placeholder is drawn and no tooltip is given.
        if (renderInfo.isEmpty()) {
            render.drawCenteredString(object, RCLang.GUI_RC_NOT_CONNECT, listBorderX + listBorderWidth / 2, listTop + listH / 2 - 7, 0xB7B7B7);
            return null;
        }

        String tooltip = null;
        for (int i = 0; i < renderInfo.size(); i++) {
            // Same 21-pixel row pitch as resize, but without the 4-pixel button inset and with the
            // scroll offset added.
            int y = viewY + 25 + i * (listBorderHeight + 1) + scrollOffset;
            // When the content can scroll, the hover highlight is 3 pixels narrower than the list
            // border.
            int lbW = scrollBox.maxScroll == 0 ? listBorderWidth : 157;
            if (!editBox.visible && mouseInList && RenderUtil.pointInRange(mouseX, mouseY, listBorderX, y, lbW, listBorderHeight)) {
                render.drawTransparentBoxWhite(object, listBorderX, y, lbW, listBorderHeight, 32);
            }

            RenderChannelInfo rci = renderInfo.get(i);
            // Latency picks one of five signal icons in 100 ms steps; 250 ms gives icon 3, and 0
            // is treated like under 100. Any stage other than SUCCESS shows icon 0 and no latency
            // tooltip.
            if (rci.stage == RCCStage.SUCCESS) {
                if (rci.latency == 0) {
                    render.drawTextures16_16(object, listBorderX + 3, y + 4, 12, 12, resource.latency(5));
                } else if (rci.latency < 100) {
                    render.drawTextures16_16(object, listBorderX + 3, y + 4, 12, 12, resource.latency(5));
                } else if (rci.latency < 200) {
                    render.drawTextures16_16(object, listBorderX + 3, y + 4, 12, 12, resource.latency(4));
                } else if (rci.latency < 300) {
                    render.drawTextures16_16(object, listBorderX + 3, y + 4, 12, 12, resource.latency(3));
                } else if (rci.latency < 400) {
                    render.drawTextures16_16(object, listBorderX + 3, y + 4, 12, 12, resource.latency(2));
                } else {
                    render.drawTextures16_16(object, listBorderX + 3, y + 4, 12, 12, resource.latency(1));
                }
                if (mouseInList && RenderUtil.pointInRange(mouseX, mouseY, listBorderX + 3, y + 4, 12, 12)) {
                    tooltip = rci.latency + "ms";
                }
            } else {
                render.drawTextures16_16(object, listBorderX + 3, y + 4, 12, 12, resource.latency(0));
            }
            render.drawTextScale(object, listBorderX + 18, y + 3, rci.name, 0xFFFFFF, 0.85f);
            render.drawTextScale(object, listBorderX + 20, y + 10, rci.ip, 0xA5A5A5, 0.7f);

            int iconX = listBorderX + 82, iconY = y + 4;
            String stageStr = "";
            switch (rci.stage) {
                case SUCCESS:
                    stageStr = RCLang.CONNECT_STAGE_SUCCESS;
                    render.drawTextures16_16(object, iconX, iconY, 12, 12, resource.connectSuccess());
                    break;
                case ERROR:
                    stageStr = RCLang.CONNECT_STAGE_ERROR;
                    render.drawTextures16_16(object, iconX, iconY, 12, 12, resource.notConnect());
                    break;
                case STOP:
                    stageStr = RCLang.CONNECT_STAGE_STOP;
                    render.drawTextures16_16(object, iconX, iconY, 12, 12, resource.notConnect());
                    break;
                case WAITING:
                    stageStr = RCLang.CONNECT_STAGE_WAITING;
                    // Advances one frame per 10 ticks of tickAll and cycles through three frames;
                    // tickAll 25 gives frame 2, 35 gives frame 0.
                    int index = (int) (tickAll / 10) % 3;
                    render.drawTextures16_16Animation(object, iconX, iconY, 12, 12, index, 3, resource.connectWaiting());
                    break;
            }
            // Hover regions use the fixed slot positions from resize. The connect and auto slots'
            // tooltips follow whichever button of their pair is visible.
            if (mouseInList) {
                if (RenderUtil.pointInRange(mouseX, mouseY, iconX, iconY, 12, 12)) {
                    tooltip = stageStr;
                } else if (RenderUtil.pointInRange(mouseX, mouseY, connectBtnX, iconY, 12, 12)) {
                    if (rci.getConnectBtn().visible) {
                        tooltip = RCLang.CONNECT_BUTTON;
                    } else {
                        tooltip = RCLang.DISCONNECT_BUTTON;
                    }
                } else if (RenderUtil.pointInRange(mouseX, mouseY, connectBtnX + 14, iconY, 12, 12)) {
                    if (rci.getAutoBtn().visible) {
                        tooltip = RCLang.AUTO_BUTTON;
                    } else {
                        tooltip = RCLang.MANUAL_BUTTON;
                    }
                } else if (RenderUtil.pointInRange(mouseX, mouseY, connectBtnX + 28, iconY, 12, 12)) {
                    tooltip = RCLang.EDIT_BUTTON;
                } else if (RenderUtil.pointInRange(mouseX, mouseY, connectBtnX + 42, iconY, 12, 12)) {
                    tooltip = RCLang.DELETE_BUTTON;
                }
            }
        }
        return tooltip;
    }

    @Override
    public void onViewClose() {
        super.onViewClose();
        // Pairs with bindView in the constructor, so the manager stops sending changes to a closed
        // view.
        RCCore.getHostRCManager().unBindView();
    }

    @Override
    protected void runPendingTask(PendingInfo<RenderChannelInfo> pendingInfo) {
        switch (pendingInfo.type) {
            // New channels need their buttons, stage-based visibility and a new layout, since row
            // positions and scroll height both depend on the list size.
            case ADD:
                renderInfo.add(pendingInfo.getInfo());
                bindButton(pendingInfo.getInfo());
                changeStage(pendingInfo.getInfo());
                resize(width, height);
                break;
            case DELETE:
                // Every entry with the deleted id is removed together with its buttons; resize
                // then packs the remaining rows up.
                renderInfo.removeIf(rci -> {
                    if (rci.id == pendingInfo.getId()) {
                        unbindButton(rci);
                        return true;
                    }
                    return false;
                });
                resize(width, height);
                break;
            case MODIFY:
                // Copies new data into the existing entry so its buttons stay bound; the button
                // count is unchanged, so no resize is needed. An unknown id is ignored.
                for (RenderChannelInfo channelInfo : renderInfo) {
                    if (channelInfo.id == pendingInfo.id) {
                        channelInfo.copyData(pendingInfo.getInfo());
                        changeStage(channelInfo);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * While a channel is connected or waiting, only disconnect is shown and edit and delete are
     * disabled; after an error or stop, connect is shown and edit and delete are enabled again.
     * The auto/manual pair is left untouched.
     */
    private void changeStage(RenderChannelInfo channelInfo) {
        switch (channelInfo.stage) {
            case SUCCESS:
            case WAITING:
                channelInfo.connectBtn.visible = false;
                channelInfo.connectBtn.enable = false;

                channelInfo.disconnectBtn.visible = true;
                channelInfo.disconnectBtn.enable = true;
                channelInfo.deleteBtn.enable = false;
                channelInfo.editBtn.enable = false;
                break;
            case ERROR:
            case STOP:
                channelInfo.connectBtn.visible = true;
                channelInfo.connectBtn.enable = true;

                channelInfo.disconnectBtn.visible = false;
                channelInfo.disconnectBtn.enable = false;
                channelInfo.deleteBtn.enable = true;
                channelInfo.editBtn.enable = true;
                break;
        }
    }
    //endregion

    //region view implement

    @Override
    public void addChannel(RCChannel rcChannel) {
        // These three callbacks only queue work keyed by channel id; the list changes on the next
        // render, through processPending.
        this.addPendingTask(PendingType.ADD, rcChannel.getId(), new RenderChannelInfo(rcChannel));
    }

    @Override
    public void deleteChannel(RCChannel rcChannel) {
        this.addPendingTask(PendingType.DELETE, rcChannel.getId(), new RenderChannelInfo(rcChannel));
    }

    @Override
    public void modifyChannel(RCChannel rcChannel) {
        this.addPendingTask(PendingType.MODIFY, rcChannel.getId(), new RenderChannelInfo(rcChannel));
    }

    //endregion
}
