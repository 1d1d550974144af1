/*
 * Feeds an expandable list with two groups of call history: missed calls first and all other calls
 * second. update() sorts incoming CallItems into per-group lists held in a LinkedHashMap keyed by
 * the two GroupHeader objects. It counts each group's calls for the header badge and inserts a
 * plain Object placeholder when a group is empty. The list widget then asks for group and child
 * counts, types and views; child views are picked by CallType ordinal, with type 3 for the
 * placeholder. Expanding the missed group clears its badge count.
 */
package com.meldalio.storytime.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.HeterogeneousExpandableList;

import com.squareup.picasso.Picasso;
import com.meldalio.storytime.R;
import com.meldalio.storytime.databinding.ItemEmptyBinding;
import com.meldalio.storytime.databinding.ItemHeaderContactsBinding;
import com.meldalio.storytime.databinding.ItemMadeCallBinding;
import com.meldalio.storytime.databinding.ItemMissedCallBinding;
import com.meldalio.storytime.model.call.CallType;
import com.meldalio.storytime.ui.listeners.IContactPictureClickListener;
import com.meldalio.storytime.utils.IntentStarter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class CallsExpandableListAdapter extends BaseExpandableListAdapter implements HeterogeneousExpandableList {

    /**
     * The same two header instances serve as map keys and as list entries, so a lookup from a
     * group position reaches the matching child list.
     */
    private GroupHeader callsHeader;
    private GroupHeader missedCallsHeader;

    /**
     * Child lists hold CallItem objects or, for an empty group, a single plain Object placeholder.
     */
    private LinkedHashMap<GroupHeader, List<Object>> callItemDataMap;
    /**
     * Group order is missed calls at position 0 and calls at 1, which getGroupType relies on.
     */
    private List<GroupHeader> callItemHeaderList;

    private Context context;

    private IContactPictureClickListener contactPictureClickListener;

    /**
     * Both child lists start empty, so until the first update() each group reports zero children
     * and has no placeholder.
     */
    public CallsExpandableListAdapter(Context context, IContactPictureClickListener contactPictureClickListener) {
        this.context = context;
        this.contactPictureClickListener = contactPictureClickListener;
        callsHeader = new GroupHeader(context.getString(R.string.calls), 0);
        missedCallsHeader = new GroupHeader(context.getString(R.string.missed_calls), 0);
        callItemDataMap = new LinkedHashMap<>();
        callItemDataMap.put(callsHeader, new ArrayList<>());
        callItemDataMap.put(missedCallsHeader, new ArrayList<>());
        callItemHeaderList = new ArrayList<>();
        callItemHeaderList.add(missedCallsHeader);
        callItemHeaderList.add(callsHeader);
    }

    /**
     * A null list is ignored and the previous contents stay shown.
     */
    public void update(List<CallItem> callItems) {
        if (callItems != null) {
            // The lists and the counts are cleared, so each group counts this update's calls only.
            callItemDataMap.get(missedCallsHeader).clear();
            callItemDataMap.get(callsHeader).clear();
            missedCallsHeader.setNotificationCount(0);
            callsHeader.setNotificationCount(0);

            for (CallItem callItem : callItems) {
                // Every type other than MISSED_CALL, such as made or received calls, goes to the
                // calls group.
                if (callItem.getType() == CallType.MISSED_CALL) {
                    updateHeaderWithCallItem(missedCallsHeader, callItem);
                } else {
                    updateHeaderWithCallItem(callsHeader, callItem);
                }
            }

            List<Object> missedCalls = callItemDataMap.get(missedCallsHeader);
            // Reversing flips the input order, e.g. A, B, C is shown as C, B, A.
            Collections.reverse(missedCalls);

            List<Object> calls = callItemDataMap.get(callsHeader);
            Collections.reverse(calls);

            // An empty group gets one placeholder so it still renders the empty row. The badge
            // count stays 0 because the placeholder was not counted.
            if (missedCalls.isEmpty()) {
                missedCalls.add(new Object());
                missedCallsHeader.setNotificationCount(0);
            }

            if (calls.isEmpty()) {
                calls.add(new Object());
                callsHeader.setNotificationCount(0);
            }

            // Redraws groups and children from the rebuilt lists.
            notifyDataSetChanged();
        }
    }

    /**
     * Appends one call to the header's list and raises its count by one, so after the loop each
     * header's count equals its number of real calls.
     */
    private void updateHeaderWithCallItem(GroupHeader header, Object callItem) {
        // increment the notification value
        header.setNotificationCount(header.getNotificationCount() + 1);
        // get the data for the group header
        List<Object> headerData = callItemDataMap.get(header);
        // add the call item to the group header
        headerData.add(callItem);
    }

    /**
     * Sums every list size, placeholders included; e.g. two missed calls and no others give 2 + 1
     * = 3.
     */
    public int getTotalChildCount() {
        int sum = 0;

        for(List<Object> value : callItemDataMap.values()) {
            sum += value != null ? value.size() : 0;
        }

        return sum;
    }

    @Override
    public int getGroupTypeCount() {
        // One group type per position, matching getGroupType.
        return 2;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Positions other than 0 and 1 yield -1.
        switch (groupPosition) {
            case 0:
                return HeaderViewHolder.GROUP_MISSED_CALLS;

            case 1:
                return HeaderViewHolder.GROUP_CALLS;

            default:
                return -1;
        }
    }

    @Override
    public int getChildTypeCount() {
        // Child types are CallType ordinals for calls, plus 3 for the placeholder row.
        return 4;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        Object object = getChild(groupPosition, childPosition);

        if (object == null) {
            return -1;
        }

        if (object instanceof CallItem) {
            // The call's CallType ordinal doubles as the view type, and getChildView maps it back
            // with CallType.values().
            return ((CallItem) getChild(groupPosition, childPosition)).getType().ordinal();
        }

        // Non-call entries are placeholders and take type 3.
        return 3;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which change whenever update() refills the lists.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A fresh header binding is inflated on each call, and convertView is not reused.
        ItemHeaderContactsBinding headerContactsBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_header_contacts, parent, false);
        GroupHeader groupHeader = (GroupHeader) getGroup(groupPosition);
        HeaderViewHolder headerViewHolder = new HeaderViewHolder(headerContactsBinding);
        // The holder hides the badge and flips the arrow based on group type, count and expansion.
        headerViewHolder.bind(getGroupType(groupPosition), groupHeader, isExpanded);
        return headerContactsBinding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Object object = getChild(groupPosition, childPosition);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = new View(context);

        // check if it is a normal call item or an empty one
        boolean isItemCall = object instanceof CallItem;
        // Placeholders render the empty layout and return early.
        if (!isItemCall) {
            ItemEmptyBinding itemEmptyBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_empty, parent, false);
            view = itemEmptyBinding.getRoot();
            new EmptyViewHolder(itemEmptyBinding).bind();
            return view;
        }

        if (isItemCall) {
            CallItem callItem = (CallItem) object;
            int childType = getChildType(groupPosition, childPosition);
            // Turns the ordinal from getChildType back into the enum.
            CallType callType = CallType.values()[childType];

            switch (callType) {
                case MISSED_CALL:
                    // missed call
                    ItemMissedCallBinding missedCallBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_missed_call, parent, false);
                    view = missedCallBinding.getRoot();
                    new MissedCallViewHolder(missedCallBinding).bind(callItem);
                    break;
                // Made and received calls share the made-call layout.
                default:
                    // call
                    ItemMadeCallBinding madeCallBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_made_call, parent, false);
                    view = madeCallBinding.getRoot();
                    new MadeCallViewHolder(madeCallBinding).bind(callItem);
            }
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // Expanding the missed group zeroes its badge count, and the new value shows on the next
        // header redraw. The calls group keeps its count.
        if (getGroupType(groupPosition) == HeaderViewHolder.GROUP_MISSED_CALLS) {
            GroupHeader callItemHeader = callItemHeaderList.get(groupPosition);
            callItemHeader.setNotificationCount(0);
        }
    }

    // Empty view holder
    public class EmptyViewHolder {

        private ItemEmptyBinding binding;

        EmptyViewHolder(ItemEmptyBinding binding) {
            this.binding = binding;
        }

        /**
         * Fills the placeholder row with the no-calls text.
         */
        public void bind() {
            binding.noElementTv.setText(R.string.no_calls_to_display);
        }
    }

    public class HeaderViewHolder {

        /**
         * These values equal the group positions returned by getGroupType.
         */
        public static final int GROUP_MISSED_CALLS = 0;
        public static final int GROUP_CALLS = 1;
        private ItemHeaderContactsBinding binding;

        HeaderViewHolder(ItemHeaderContactsBinding binding) {
            this.binding = binding;
        }

        public void bind(int groupType, GroupHeader groupHeader, boolean isExpanded) {
            binding.titleTv.setText(groupHeader.getTitle());
            // set the notification number
            int badgeNumber = groupHeader.getNotificationCount();
            binding.badgeNumberTv.setText(String.valueOf(badgeNumber));
            // The calls group never shows the badge, and the missed group hides it when its count
            // is 0.
            if (groupType == GROUP_CALLS || badgeNumber == 0) {
                // hide the notification badge
                binding.notificationBadgeLl.setVisibility(View.GONE);
            }

            // The arrow points up while the group is open and down while it is closed.
            int iconResId = isExpanded ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down;
            binding.expandableIcon.setImageResource(iconResId);
        }
    }

    public class MissedCallViewHolder {

        private ItemMissedCallBinding binding;

        MissedCallViewHolder(ItemMissedCallBinding binding) {
            this.binding = binding;
        }

        /**
         * Fills in name and date, loads the avatar only for a non-empty URL, and wires up the
         * picture and info icons.
         */
        public void bind(CallItem callItem) {
            binding.callUserNameTv.setText(callItem.getName());
            binding.callDateTv.setText(callItem.getCallDate());
            if (!TextUtils.isEmpty(callItem.getAvatarUrl())) {
                Picasso.get()
                        .load(callItem.getAvatarUrl())
                        .placeholder(R.drawable.ic_contact_existing)
                        .into(binding.contactIv);
            }

            // Tapping the picture hands the avatar URL, which may be empty, to the listener.
            binding.contactIv.setOnClickListener(view -> contactPictureClickListener.onContactPictureClick(callItem.getAvatarUrl()));

            binding.infoIv.setOnClickListener(view -> {
                // Builds a ContactItem from the row's name, phone and avatar URL to open the
                // contact info screen.
                ContactItem contactItem = new ContactItem(callItem.getName(), callItem.getPhone(), callItem.getAvatarUrl());
                IntentStarter.gotoContactInfoActivity(context, false, contactItem);
            });
        }
    }

    public class MadeCallViewHolder {

        private ItemMadeCallBinding binding;

        MadeCallViewHolder(ItemMadeCallBinding binding) {
            this.binding = binding;
        }

        /**
         * Same binding steps as the missed-call holder, applied to the made-call layout.
         */
        public void bind(CallItem callItem) {
            binding.callUserNameTv.setText(callItem.getName());
            binding.callDateTv.setText(callItem.getCallDate());
            if (!TextUtils.isEmpty(callItem.getAvatarUrl())) {
                Picasso.get()
                        .load(callItem.getAvatarUrl())
                        .placeholder(R.drawable.ic_contact_existing)
                        .into(binding.contactIv);
            }

            binding.contactIv.setOnClickListener(view -> contactPictureClickListener.onContactPictureClick(callItem.getAvatarUrl()));

            binding.infoIv.setOnClickListener(view -> {
                ContactItem contactItem = new ContactItem(callItem.getName(), callItem.getPhone(), callItem.getAvatarUrl());
                IntentStarter.gotoContactInfoActivity(context, false, contactItem);
            });
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are just positions.
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return callItemHeaderList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty group still counts 1 because of its placeholder.
        GroupHeader group = callItemHeaderList.get(groupPosition);

        if (group != null) {
            List<Object> callItemList = callItemDataMap.get(group);
            return callItemList != null ? callItemList.size() : 0;
        }

        return 0;
    }

    /**
     * Counts real missed calls and ignores the placeholder: a list holding only the placeholder
     * gives 0, one call gives 1, three calls give 3.
     */
    public int getMissedCalls() {
        List<Object> missedCalls = callItemDataMap.get(missedCallsHeader);

        int count = missedCalls.size();

        // a single non-call entry is the empty placeholder
        if (missedCalls.size() == 1) {
            if (!(missedCalls.get(0) instanceof CallItem)) {
                count = 0;
            }
        }

        return count;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within the group, so ids repeat across groups.
        return childPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return callItemHeaderList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Positions outside the lists make List.get throw IndexOutOfBoundsException.
        GroupHeader group = callItemHeaderList.get(groupPosition);
        return callItemDataMap.get(group).get(childPosition);
    }
}
