/*
 * A host-side screen that lists channels in a scroll box, with six buttons per channel row, a set
 * of global buttons, an edit dialog and a help overlay. The view registers itself with the host
 * manager, and the addChannel, deleteChannel and modifyChannel callbacks only queue pending tasks.
 * render calls processPending, which applies those tasks through runPendingTask by changing
 * renderInfo and channelButtons and then rerunning resize. channelButtons holds each channel's six
 * buttons in creation order, and resize works out each button's row from its position in that
 * list. Input goes to the help overlay first, then to the edit box while it is open, and otherwise
 * to this view and the scroll box.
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

    // channel button
    protected final List<AbstractRCButton> channelButtons = new ArrayList<>();
    // scroll box
    private final BaseScrollBox scrollBox;
    // add edit box
    private final ViewEditChannel editBox;
    // area
    private int viewW = 0;
    private int viewH = 0;
    private int viewX;
    private int viewY;
    // list border
    private final static int listBorderWidth = 160;
    /**
     * The list column has a fixed width of 160 px and is centered in the view area by listBorderX.
     */
    private final static int listBorderHeight = 20;
    private int listBorderX = 0;
    // scroll box height
    private int listH = 0;
    /**
     * The y of the first row; listTop+listH is also the lower edge of the click band that
     * onMouseClicked uses for channel buttons.
     */
    private int listTop = 0;
    // accumulated ticks for animation
    private double tickAll = 0;
    // button x
    private int connectBtnX = 0;
    // render text
    private String tooltip = null;
    // buttons per channel
    private static final int BTN_COUNT = 6;
    private static final int SCROLL_BOTTOM_H = 40;
    // help link
    private final ViewHelpLink viewHelpLink;

    public ViewConnectList(IRCComponent component, IRCRender render) {
        super(component, render);
        RCCore.reloadLang();
        // add edit box
        editBox = new ViewEditChannel(component, render);
        // The edit box starts hidden, so input and rendering go to the list first.
        editBox.visible = false;
        // bind channel buttons
        for (RenderChannelInfo renderChannelInfo : renderInfo) {
            bindButton(renderChannelInfo);
        }
        // scroll box
        scrollBox = new BaseScrollBox(render, param -> {
            // The scroll box calls this on each of its renders; mouseInList stops rows that are
            // scrolled outside the list area from reacting to hover, and the returned tooltip is
            // kept in the field for render to draw.
            boolean mouseInList = param.mouseY >= listTop && param.mouseY <= listTop + listH;
            tooltip = renderChannelInfoList(param.object, param.mouseX, param.mouseY, mouseInList, param.offsetY);
            // scroll btn
            if (!channelButtons.isEmpty()) {
                // Channel buttons cannot be hovered while the edit box is open.
                renderButton(param.object, param.mouseX, param.mouseY, channelButtons, param.offsetY, mouseInList && !editBox.visible);
            }
            render.drawBorder(param.object, param.x, param.y, param.w, param.h, 1, 0xd0b7b7b7);
        });
        // global button
        createButton(0, 0, 12, 12, "", btn -> {
            editBox.visible = true;
            // Opens the dialog in create mode with a default name and an empty IP.
            editBox.setInputText(-1, RCLang.GUI_UNNAMED, "");
        }, ButtonType.ADD);
        createButton(0, 0, 12, 12, "", btn -> RCCore.getHostRCManager().removeAllChannel(), ButtonType.DELETE);
        createButton(0, 0, 12, 12, "", btn -> RCCore.getHostRCManager().connectAll(), ButtonType.CONNECT);
        createButton(0, 0, 12, 12, "", btn -> RCCore.getHostRCManager().disconnectAll(), ButtonType.DISCONNECT);
        createButton(0, 0, 12, 12, "", btn -> component.close(), ButtonType.BACK);
        // set callback
        RCCore.getHostRCManager().bindView(this);
        // help link
        viewHelpLink = new ViewHelpLink(component, render, this);
        createButton(0, 0, 16, 16, "", btn -> {
            viewHelpLink.open();
        }, ButtonType.HELP);
    }

    /**
     * Each button is tagged with its type and its channel id in data, so the action lambdas use
     * btn.data; it is appended to channelButtons, whose order resize depends on.
     */
    protected AbstractRCButton createChannelButton(IButtonAction action, ButtonType type, int data) {
        AbstractRCButton button = component.createButton(0, 0, 12, 12, "", action, type);
        button.setType(type);
        button.setData(data);
        channelButtons.add(button);
        return button;
    }

    /**
     * Creates exactly BTN_COUNT buttons per channel, in a fixed order (disconnect, connect, auto,
     * manual, edit, delete), and stores each on the RenderChannelInfo so changeStage and the
     * tooltips can toggle them.
     */
    protected void bindButton(RenderChannelInfo renderChannelInfo) {
        // bind button
        int id = renderChannelInfo.id;
        AbstractRCButton disconnectBtn = createChannelButton(btn -> {
            // disconnect
            btn.enable = false;
            RCCore.getHostRCManager().disconnect(btn.data);
        }, ButtonType.DISCONNECT, id);
        renderChannelInfo.setDisconnectBtn(disconnectBtn);
        // connect
        AbstractRCButton connectBtn = createChannelButton(btn -> {
            RCCore.getHostRCManager().connect(btn.data);
        }, ButtonType.CONNECT, id);
        renderChannelInfo.setConnectBtn(connectBtn);
        // auto connect
        renderChannelInfo.setAutoBtn(createChannelButton(btn -> {
            // Auto and manual share one slot, and clicking either one hides it and shows the other
            // locally, before any modify comes back from the manager.
            RCCore.getHostRCManager().modifyChannelAuto(btn.data, false);
            // update btn visible
            btn.visible = false;
            renderChannelInfo.manualBtn.visible = true;
        }, ButtonType.AUTO, id));
        // manual connect
        renderChannelInfo.setManualBtn(createChannelButton(btn -> {
            RCCore.getHostRCManager().modifyChannelAuto(btn.data, true);
            // update btn visible
            btn.visible = false;
            renderChannelInfo.autoBtn.visible = true;
        }, ButtonType.MANUAL, id));
        // The initial state is taken from isAuto, so only one button of the pair is visible.
        if (renderChannelInfo.isAuto()) {
            // hidden manual btn
            renderChannelInfo.manualBtn.visible = false;
        } else {
            // hidden auto btn
            renderChannelInfo.autoBtn.visible = false;
        }
        renderChannelInfo.setEditBtn(createChannelButton(btn -> {
            editBox.visible = true;
            // The dialog is prefilled from the captured info object, which MODIFY keeps up to date
            // through copyData.
            editBox.setInputText(btn.data, renderChannelInfo.name, renderChannelInfo.ip);
        }, ButtonType.EDIT, id));
        renderChannelInfo.setDeleteBtn(createChannelButton(btn -> {
            RCCore.getHostRCManager().removeChannel(btn.data);
        }, ButtonType.DELETE, id));
    }

    protected void unbindButton(RenderChannelInfo renderChannelInfo) {
        // Removes the six buttons of this channel by identity; the buttons of later channels move
        // up a row on the next resize, since a row comes from list position.
        channelButtons.removeIf(btn -> btn == renderChannelInfo.autoBtn || btn == renderChannelInfo.connectBtn || btn == renderChannelInfo.disconnectBtn || btn == renderChannelInfo.deleteBtn || btn == renderChannelInfo.editBtn || btn == renderChannelInfo.manualBtn);
    }

    @Override
    public void resize(int w, int h) {
        super.resize(w, h);
        viewHelpLink.resize(w, h);
        // area
        int marginWidth = 60;
        int marginHeight = 20;
        // With 60 px side margins and 20 px top and bottom margins, a 400x300 screen gives
        // viewW=280, viewH=260, viewX=60 and viewY=20, then listBorderX=120, connectBtnX=218,
        // listH=195 and listTop=45.
        viewW = width - marginWidth * 2;
        viewH = height - marginHeight * 2;
        viewX = (width - viewW) / 2;
        viewY = (height - viewH) / 2;
        // border
        listBorderX = viewX + (viewW - listBorderWidth) / 2;
        // connect buttons
        connectBtnX = listBorderX + listBorderWidth - 62;
        // default list height
        listH = viewH - 25 - 40;
        // list top
        listTop = viewY + 25;
        // connect button x y
        int i = 0;
        int count = 0;
        // The row index i moves on after every sixth button, so each channel's buttons share y =
        // viewY+29+i*21; the seventh button gets i=1, so y=viewY+50. These y values ignore
        // scrolling, because the scroll offset is passed to renderButton and actionButton.
        for (AbstractRCButton value : channelButtons) {
            count++;
            int y = viewY + 29 + i * 21;
            // bind x
            switch (value.getType()) {
                // Connect and disconnect share an x position because changeStage only shows one of
                // them; the columns are 14 px apart.
                case DISCONNECT:
                case CONNECT:
                    value.resize(connectBtnX, y);
                    break;
                case MANUAL:
                case AUTO:
                    value.resize(connectBtnX + 14, y);
                    break;
                case EDIT:
                    value.resize(connectBtnX + 14 * 2, y);
                    break;
                case DELETE:
                    value.resize(connectBtnX + 14 * 3, y);
                    break;
            }
            if (count >= BTN_COUNT) {
                count = 0;
                i++;
            }
        }
        // global button
        int y = listTop + listH + 8;
        int x = listBorderX + listBorderWidth / 2 - 30;
        for (AbstractRCButton button : buttons) {
            switch (button.getType()) {
                case DISCONNECT:
                    button.resize(x + 16 * 2, y);
                    break;
                case CONNECT:
                    button.resize(x + 16, y);
                    break;
                case DELETE:
                    button.resize(x + 16 * 3, y);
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
        // scroll box
        scrollBox.resize(listBorderX, listTop, listBorderWidth, listH, renderInfo.size() * 21);
        // add edit box
        editBox.resize(w, h);
    }

    @Override
    public void render(Object object, int mouseX, int mouseY, float partialTicks, boolean canHover) {
        // While the help overlay is visible, it replaces this screen's drawing and pending tasks
        // are not applied.
        if (viewHelpLink.visible) {
            viewHelpLink.render(object, mouseX, mouseY, partialTicks, canHover);
            return;
        }
        // apply pending changes
        processPending();
        // bg
        render.drawTransparentBoxBlack(object, viewX, viewY, viewW, viewH, 128);
        // time
        tickAll += partialTicks;
        // title
        render.drawCenteredString(object, RCLang.GUI_CONNECT_LIST_TITLE, width / 2, viewY + 5, 0xffffff);
        // scroll box
        scrollBox.render(object, mouseX, mouseY, partialTicks);
        // glb btn
        super.render(object, mouseX, mouseY, partialTicks, !editBox.visible);
        // add edit box
        if (editBox.visible) {
            // The edit box is drawn last so it covers the list, and the list's tooltip is not
            // drawn while it is open.
            editBox.render(object, mouseX, mouseY, partialTicks, true);
        } else {
            // This runs after the scroll box callback has set tooltip, so a global button under
            // the cursor overrides a row tooltip.
            renderGlobalBtnTooltip(mouseX, mouseY);
            if (tooltip != null) {
                // draw tt
                int length = tooltip.length();
                // The width is estimated at 8 px per character, so a 5-character tooltip is 43 px
                // wide and is drawn from mouseX-43.
                int w = 3 + length * 8;
                render.drawFloatString(object, mouseX - w, mouseY + 2, w, 10, tooltip, 0.75f);
                // The field is cleared after drawing so the text does not stay for the next frame.
                tooltip = null;
            }
        }
    }

    @Override
    public void onMouseClicked(int mouseX, int mouseY, int mouseButton, MouseClickType type) {
        // help link
        if (viewHelpLink.visible) {
            viewHelpLink.onMouseClicked(mouseX, mouseY, mouseButton, type);
            return;
        }
        if (!editBox.visible) {
            super.onMouseClicked(mouseX, mouseY, mouseButton, type);
            // The band viewY+25 to viewY+viewH-40 equals listTop to listTop+listH, so channel
            // buttons respond only inside the visible list; passing the scroll offset keeps hit
            // tests aligned with the drawn positions.
            if (mouseY >= viewY + 25 && mouseY <= viewY + viewH - 40) {
                actionButton(mouseX, mouseY, channelButtons, scrollBox.scrollOffset);
            }
        } else {
            // While the edit box is open, it receives all clicks and the list receives none.
            editBox.onMouseClicked(mouseX, mouseY, mouseButton, type);
        }
    }

    @Override
    public void onMouseWheel(int amount) {
        super.onMouseWheel(amount);
        // Scrolling is locked while the edit box is open; dragging and release below follow the
        // same rule.
        if (!editBox.visible) {
            scrollBox.onMouseWheel(amount);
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
        super.onKeyTyped(typedChar, keyCode);
        // The base view always sees the key first; the edit box receives it only while open.
        if (editBox.visible) {
            editBox.onKeyTyped(typedChar, keyCode);
        }
    }

    private void renderGlobalBtnTooltip(int mouseX, int mouseY) {
        // show btn tooltip
        for (AbstractRCButton button : buttons) {
            if (!RenderUtil.pointInRange(mouseX, mouseY, button.x, button.y, button.width, button.height)) {
                continue;
            }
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
            }
            // Only the first hovered global button sets the tooltip.
            break;
        }
    }

    private String renderChannelInfoList(Object object, int mouseX, int mouseY, boolean mouseInList, int scrollOffset) {
        String tooltip = null;
        if (renderInfo.isEmpty()) {
            // With no channels, a message is shown centered in the list area.
            render.drawCenteredString(object, RCLang.GUI_RC_NOT_CONNECT, listBorderX + listBorderWidth / 2, listTop + listH / 2 - 7, 0xb7b7b7);
        } else {
            for (int i = 0; i < renderInfo.size(); i++) {
                // calc y
                int y = viewY + 25 + i * 21 + scrollOffset;
                // row width, narrower when scrollable
                int lbW = scrollBox.maxScroll == 0 ? listBorderWidth : (listBorderWidth - 3);
                // set text bg color
                if (!editBox.visible && mouseInList && RenderUtil.pointInRange(mouseX, mouseY, listBorderX, y, lbW, 20)) {
                    render.drawTransparentBoxWhite(object, listBorderX, y, lbW, 20, 32);
                }
                RenderChannelInfo rci = renderInfo.get(i);
                // Latency maps to an icon level: 0 ms or under 100 ms gives 5, under 200 gives 4,
                // under 300 gives 3, under 400 gives 2, and anything else gives 1, so 250 ms shows
                // latency(3). Stages other than SUCCESS show latency(0) with no tooltip.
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
                render.drawTextScale(object, listBorderX + 18, y + 3, rci.name, 0xffffff, 0.85f);
                render.drawTextScale(object, listBorderX + 20, y + 10, rci.ip, 0xa5a5a5, 0.7f);
                // stage
                int iconX = listBorderX + listBorderWidth - 64 - 14;
                int iconY = y + 4;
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
                        // One frame of three for every 10 accumulated ticks: tickAll=25 gives 2 %
                        // 3 = 2, and tickAll=35 gives 3 % 3 = 0.
                        int index = (int) (tickAll / 10) % 3;
                        render.drawTextures16_16Animation(object, iconX, iconY, 12, 12, index, 3, resource.connectWaiting());
                        break;
                }
                // The hover zones use the same x positions as resize and the same y as the buttons
                // (y+4), so each tooltip names whichever button of a pair is visible; if zones
                // overlap, the last row checked wins.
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
                    } else if (RenderUtil.pointInRange(mouseX, mouseY, connectBtnX + 14 * 2, iconY, 12, 12)) {
                        tooltip = RCLang.EDIT_BUTTON;
                    } else if (RenderUtil.pointInRange(mouseX, mouseY, connectBtnX + 14 * 3, iconY, 12, 12)) {
                        tooltip = RCLang.DELETE_BUTTON;
                    }
                }
            }
        }
        return tooltip;
    }

    @Override
    public void onViewClose() {
        super.onViewClose();
        // Unbinding on close stops the manager from calling back into this view.
        RCCore.getHostRCManager().unBindView();
    }

    @Override
    protected void runPendingTask(PendingInfo<RenderChannelInfo> pendingInfo) {
        // Runs from processPending inside render, so renderInfo and channelButtons change only
        // during drawing.
        switch (pendingInfo.type) {
            case ADD:
                // For ADD, the new entry gets its buttons, its button states are set from its
                // stage, and a resize places the buttons and updates the scroll height.
                renderInfo.add(pendingInfo.getInfo());
                // bind button
                bindButton(pendingInfo.getInfo());
                // set stage
                changeStage(pendingInfo.getInfo());
                // refresh layout
                resize(width, height);
                break;
            case DELETE:
                renderInfo.removeIf(rci -> {
                    // Deletion matches by id only; the info object queued with a DELETE is not
                    // read.
                    if (rci.id == pendingInfo.getId()) {
                        // delete bind view
                        unbindButton(rci);
                        return true;
                    }
                    return false;
                });
                // refresh layout
                resize(width, height);
                break;
            case MODIFY:
                for (RenderChannelInfo channelInfo : renderInfo) {
                    if (channelInfo.id == pendingInfo.id) {
                        // The existing entry keeps its buttons and only its data is replaced, so
                        // no resize is needed because the row count is unchanged.
                        channelInfo.copyData(pendingInfo.getInfo());
                        // set stage
                        changeStage(channelInfo);
                        break;
                    }
                }
                break;
        }
    }

    private void changeStage(RenderChannelInfo channelInfo) {
        // While a channel is connected or waiting, connect is hidden, disconnect is shown and
        // enabled, and delete and edit are disabled; ERROR and STOP reverse this, and any other
        // stage leaves the buttons as they are.
        switch (channelInfo.stage) {
            case SUCCESS:
            case WAITING:
                // btn
                channelInfo.connectBtn.visible = false;
                channelInfo.connectBtn.enable = false;
                // disconnect
                channelInfo.disconnectBtn.visible = true;
                channelInfo.disconnectBtn.enable = true;
                // delete, edit
                channelInfo.deleteBtn.enable = false;
                channelInfo.editBtn.enable = false;
                break;
            case ERROR:
            case STOP:
                channelInfo.connectBtn.visible = true;
                channelInfo.connectBtn.enable = true;
                // disconnect
                channelInfo.disconnectBtn.visible = false;
                channelInfo.disconnectBtn.enable = false;
                // delete, edit
                channelInfo.deleteBtn.enable = true;
                channelInfo.editBtn.enable = true;
                break;
        }
    }


    @Override
    public void addChannel(RCChannel rcChannel) {
        // The three callbacks only queue a task with a new RenderChannelInfo; renderInfo changes
        // later, when processPending runs.
        addPendingTask(PendingType.ADD, rcChannel.getId(), new RenderChannelInfo(rcChannel));
    }

    @Override
    public void deleteChannel(RCChannel rcChannel) {
        addPendingTask(PendingType.DELETE, rcChannel.getId(), new RenderChannelInfo(rcChannel));
    }

    @Override
    public void modifyChannel(RCChannel rcChannel) {
        addPendingTask(PendingType.MODIFY, rcChannel.getId(), new RenderChannelInfo(rcChannel));
    }
}
