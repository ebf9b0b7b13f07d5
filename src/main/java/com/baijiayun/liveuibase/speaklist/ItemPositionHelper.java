package com.baijiayun.liveuibase.speaklist;

import com.baijiayun.liveuibase.speaklist.item.LocalItem;
import com.baijiayun.liveuibase.speaklist.item.RemoteItem;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Decides where the speakers' items go. It keeps the items shown (the presenter's in the main
 * area, the others in the list: this device's first, then in the order they came) and answers each
 * change with the actions that put them there; ADD's value is the item's index in the list.
 */
public class ItemPositionHelper {
    public enum ActionType {
        ADD, REMOVE, FULLSCREEN
    }

    public static class ItemAction {
        public final ActionType action;
        public final SpeakItem speakItem;
        public final Object value;

        public ItemAction(ActionType action, SpeakItem speakItem, Object value) {
            this.action = action;
            this.speakItem = speakItem;
            this.value = value;
        }
    }

    private final List<SpeakItem> speakItems = new ArrayList<>();
    /** Set while the courseware can switch into the list, where it takes the first place. */
    private RouterViewModel routerListener;

    public List<SpeakItem> getSpeakItems() {
        return Collections.unmodifiableList(speakItems);
    }

    public void setRouterListener(RouterViewModel routerViewModel) {
        routerListener = routerViewModel;
    }

    public SpeakItem getSpeakItemByIdentity(String identity) {
        for (SpeakItem item : speakItems) {
            if (identity.equals(item.getIdentity())) {
                return item;
            }
        }
        return null;
    }

    /** The item of a user's own camera and mic. */
    public SpeakItem getPlayableItemByUserNumber(String number) {
        for (SpeakItem item : speakItems) {
            if (number.equals(item.getUser().getNumber()) && item.getUser().getUserId().equals(item.getIdentity())) {
                return item;
            }
        }
        return null;
    }

    /** The list index an item switched out of the list goes back to. */
    public int getItemSwitchBackPosition(Switchable switchable) {
        return switchable instanceof SpeakItem && speakItems.contains(switchable)
                ? positionOf((SpeakItem) switchable) : positionOf(null);
    }

    /** An item's audio or video changed: it shows while it has either (or is kept alive). */
    public List<ItemAction> processItemActions(SpeakItem item) {
        List<ItemAction> actions = new ArrayList<>();
        boolean shown = speakItems.contains(item);
        if (isActive(item) && !shown) {
            actions.add(add(item));
        } else if (!isActive(item) && shown) {
            speakItems.remove(item);
            actions.add(new ItemAction(ActionType.REMOVE, item, null));
        }
        return actions;
    }

    /** The presenter changed to {@code item} (null: no one): a presenter with media takes the main area. */
    public List<ItemAction> processPresenterChangeItemActions(SpeakItem item) {
        List<ItemAction> actions = new ArrayList<>();
        if (item != null && isActive(item) && item.getSwitchableStatus() != SwitchableStatus.MainVideo) {
            actions.add(add(item));
        }
        return actions;
    }

    /** This device's user became presenter with nothing published yet: it takes the main area anyway. */
    public List<ItemAction> processUnActiveLocalPresenterItemActions(LocalItem item) {
        List<ItemAction> actions = new ArrayList<>();
        actions.add(add(item));
        return actions;
    }

    /** This device closed a remote user's video: without audio the item leaves. */
    public List<ItemAction> processUserCloseAction(RemoteItem item) {
        List<ItemAction> actions = new ArrayList<>();
        if (!item.hasAudio() && speakItems.remove(item)) {
            actions.add(new ItemAction(ActionType.REMOVE, item, null));
        }
        return actions;
    }

    public void removeAllItem() {
        speakItems.clear();
    }

    private ItemAction add(SpeakItem item) {
        if (!speakItems.contains(item)) {
            if (item instanceof LocalItem) {
                speakItems.add(0, item);
            } else {
                speakItems.add(item);
            }
        }
        boolean main = item.getSwitchableType() == SwitchableType.MainItem;
        item.setSwitchableStatus(main ? SwitchableStatus.MainVideo : SwitchableStatus.SpeakList);
        return new ItemAction(ActionType.ADD, item, positionOf(item));
    }

    /** Index in the list: the items before it there, after the courseware's place; null: the end. */
    private int positionOf(SpeakItem item) {
        int position = routerListener != null ? 1 : 0;
        for (SpeakItem other : speakItems) {
            if (other == item) {
                break;
            }
            if (other.getSwitchableType() != SwitchableType.MainItem) {
                position++;
            }
        }
        return position;
    }

    private static boolean isActive(SpeakItem item) {
        return item.hasVideo() || item.hasAudio() || item.isKeepAlive();
    }
}
