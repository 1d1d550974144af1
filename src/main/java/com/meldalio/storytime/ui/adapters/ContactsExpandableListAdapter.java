/*
 * Feeds an expandable list of contact groups, such as friend requests and existing contacts. Each
 * group is a GroupHeader, and its children live in a LinkedHashMap keyed by that header. A
 * separate header list fixes the order of the groups, and update writes both, putting request
 * groups first. A group updated with no contacts gets one plain Object, so the list shows a "no
 * contacts" row instead of nothing. Every group and child view is inflated anew on each call, and
 * the child layout is picked from the contact's type ordinal.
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

import com.daimajia.swipe.SwipeLayout;
import com.squareup.picasso.Picasso;
import com.meldalio.storytime.R;
import com.meldalio.storytime.databinding.ItemContactFragmentBinding;
import com.meldalio.storytime.databinding.ItemContactFragmentRequestBinding;
import com.meldalio.storytime.databinding.ItemEmptyBinding;
import com.meldalio.storytime.databinding.ItemHeaderContactsBinding;
import com.meldalio.storytime.model.contact.ContactType;
import com.meldalio.storytime.ui.listeners.IContactCallListener;
import com.meldalio.storytime.ui.listeners.IContactPictureClickListener;
import com.meldalio.storytime.ui.listeners.IContactRequestListener;
import com.meldalio.storytime.utils.IntentStarter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ContactsExpandableListAdapter extends BaseExpandableListAdapter
        implements HeterogeneousExpandableList {

    private Context context;
    private IContactRequestListener contactRequestListener;
    private IContactPictureClickListener contactPictureClickListener;
    private IContactCallListener listener;
    /**
     * Lookup relies on GroupHeader equality, which compares type and title only. A new header
     * instance with the same two values therefore reaches the same list.
     */
    private LinkedHashMap<GroupHeader, List<Object>> contactsDataMap;
    /**
     * Holds the groups in the order shown. Each header here also has an entry in contactsDataMap,
     * because update adds to both together.
     */
    private List<GroupHeader> contactsHeaderList;

    public ContactsExpandableListAdapter(Context context,
                                         IContactCallListener listener,
                                         IContactRequestListener contactRequestListener,
                                         IContactPictureClickListener contactPicClickListener) {

        this.context = context;
        this.contactRequestListener = contactRequestListener;
        this.contactPictureClickListener = contactPicClickListener;
        contactsDataMap = new LinkedHashMap<>();
        contactsHeaderList = new ArrayList<>();
        this.listener = listener;
    }

    /**
     * A null header or a null list is ignored. The contacts are copied, so the caller's list can
     * change without affecting the adapter. Example: update(requestsHeader, empty list) stores
     * [placeholder], so getChildrenCount returns 1 and getChildView draws the empty row. Updating
     * an equal header again replaces its list and header in place rather than adding a group.
     */
    public void update(GroupHeader header, List<ContactItem> contacts) {
        if (header != null && contacts != null) {
            List<Object> data = new ArrayList<>();
            data.addAll(contacts);
            updateGroupHeaderList(header);
            if (data.isEmpty()) {
                data.add(new Object());
            }
            contactsDataMap.put(header, data);
            notifyDataSetChanged();
        }
    }

    /**
     * Example: with [contacts] already shown, a new requests header gives [requests, contacts],
     * while a new header of another type is appended at the end. A header equal to an existing one
     * replaces it at the same index, so a changed notification count takes effect.
     */
    private void updateGroupHeaderList(GroupHeader header) {
        if (!contactsHeaderList.contains(header)) {
            if (header.getType() == ContactType.FRIEND_REQUEST) {
                contactsHeaderList.add(0, header);
            } else {
                contactsHeaderList.add(header);
            }
        } else {
            contactsHeaderList.set(contactsHeaderList.indexOf(header), header);
        }
    }

    /**
     * Placeholders are counted too. A group of three contacts plus an empty requests group gives
     * 4.
     */
    public int getTotalChildCount() {
        int count = 0;
        for (List list : contactsDataMap.values()) {
            count += list != null ? list.size() : 0;
        }
        return count;
    }

    @Override
    public int getGroupCount() {
        return contactsHeaderList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Unlike getChild, this reports 0 for a header that has no stored list.
        GroupHeader header = contactsHeaderList.get(groupPosition);
        if (header != null) {
            List sublist = contactsDataMap.get(header);
            return sublist != null ? sublist.size() : 0;
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return contactsHeaderList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        GroupHeader key = contactsHeaderList.get(groupPosition);
        // Resolves the header at the group position, then takes the child by index from that
        // header's list. The child may be the placeholder Object.
        return contactsDataMap.get(key).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false. After update inserts a
        // request group at the front, the same id names a different group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * convertView is never reused. A fresh binding is inflated on every call, so no state from an
     * earlier header row, such as a hidden badge, can carry over.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemHeaderContactsBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_header_contacts, parent, false);
        GroupHeader groupHeader = (GroupHeader) getGroup(groupPosition);
        HeaderViewHolder holder = new HeaderViewHolder(binding);
        holder.bind(getGroupType(groupPosition), groupHeader, isExpanded);
        return binding.getRoot();
    }

    /**
     * Placeholders get the empty layout. A contact's child type is mapped back to a ContactType to
     * choose between the contact layout and the request layout.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Object item = getChild(groupPosition, childPosition);
        // This blank view is returned when the switch matches neither case.
        View view = new View(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        if (!(item instanceof ContactItem)) {
            ItemEmptyBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_empty, parent, false);
            view = binding.getRoot();
            EmptyViewHolder emptyHolder = new EmptyViewHolder(binding);
            emptyHolder.bind();
            return view;
        }
        if (item instanceof ContactItem) {
            ContactItem contactItem = (ContactItem) item;
            int childType = getChildType(groupPosition, childPosition);
            // The index is valid because, for a ContactItem, getChildType returns that contact's
            // type ordinal.
            ContactType contactType = ContactType.values()[childType];
            switch (contactType) {
                case EXISTING_CONTACT:
                    ItemContactFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_contact_fragment, parent, false);
                    view = binding.getRoot();
                    ContactViewHolder holder = new ContactViewHolder(binding);
                    holder.bind(contactItem);
                    break;
                case FRIEND_REQUEST:
                    ItemContactFragmentRequestBinding requestBinding = DataBindingUtil.inflate(inflater, R.layout.item_contact_fragment_request, parent, false);
                    view = requestBinding.getRoot();
                    RequestViewHolder requestHolder = new RequestViewHolder(requestBinding);
                    requestHolder.bind(contactItem);
                    break;
            }
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // The type comes from the group's header, not its position: 0 is requests and 1 is
        // contacts, within getGroupTypeCount, whichever groups exist.
        switch (contactsHeaderList.get(groupPosition).getType()) {
            case FRIEND_REQUEST:
                return HeaderViewHolder.GROUP_REQUESTS;
            case EXISTING_CONTACT:
                return HeaderViewHolder.GROUP_CONTACTS;
        }
        // Returned for a header type outside both cases.
        return -1;
    }

    @Override
    public int getGroupTypeCount() {
        // The two group types are the two constants in HeaderViewHolder.
        return 2;
    }

    /**
     * A contact reports its ContactType ordinal, so children of the same type share a layout. Any
     * other non-null child, which is the placeholder, reports 2, and a null child reports -1.
     */
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        Object obj = getChild(groupPosition, childPosition);
        if (obj == null) return -1;
        if (obj instanceof ContactItem) {
            return ((ContactItem) obj).getType().ordinal();
        }
        return 2;
    }

    @Override
    public int getChildTypeCount() {
        // One type for each ContactType value, plus one more for the placeholder row.
        return ContactType.values().length + 1;
    }

    public class HeaderViewHolder {
        /**
         * These are the values that getGroupType returns.
         */
        public final static int GROUP_REQUESTS = 0;
        public final static int GROUP_CONTACTS = 1;

        private ItemHeaderContactsBinding binding;

        HeaderViewHolder(ItemHeaderContactsBinding binding) {
            this.binding = binding;
        }

        public void bind(int groupType, GroupHeader header, boolean isExpanded) {
            binding.titleTv.setText(header.getTitle());
            int count = header.getNotificationCount();
            binding.badgeNumberTv.setText(String.valueOf(count));
            // The badge is hidden for the contacts group and for any group whose count is zero.
            // Otherwise it shows the count, so a requests header with 3 shows "3". The binding is
            // freshly inflated each time, so visibility never needs resetting.
            if (groupType == GROUP_CONTACTS || count == 0) {
                binding.notificationBadgeLl.setVisibility(View.GONE);
            }
            // The arrow points up while the group is open and down while it is closed.
            int drawable = isExpanded ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down;
            binding.expandableIcon.setImageResource(drawable);
        }
    }

    public class ContactViewHolder {

        private ItemContactFragmentBinding binding;

        ContactViewHolder(ItemContactFragmentBinding binding) {
            this.binding = binding;
            // PullOut mode makes the hidden swipe layer slide in together with the row.
            binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        }

        public void bind(ContactItem contactItem) {
            String url = contactItem.getAvatarUrl();
            // With no URL, no load starts and the layout's own image stays. The row is inflated
            // anew each time, so no earlier avatar can show.
            if (!TextUtils.isEmpty(url)) {
                Picasso.get()
                        .load(url)
                        .placeholder(R.drawable.ic_contact_existing)
                        .into(binding.userIv);
            }
            binding.contactTitle.setText(contactItem.getName());
            // The row and the call icon both place a call, and the info icon opens the contact
            // info screen. The picture hands its URL, which may be empty, to the picture listener,
            // and the delete area asks the call listener to delete the contact.
            binding.contactItemWrapper.setOnClickListener(view -> listener.onContactCall(contactItem));
            binding.callIv.setOnClickListener(view -> listener.onContactCall(contactItem));
            binding.infoIv.setOnClickListener(view -> IntentStarter.gotoContactInfoActivity(context, false, contactItem));
            binding.userIv.setOnClickListener(view -> contactPictureClickListener.onContactPictureClick(contactItem.getAvatarUrl()));
            binding.deleteLl.setOnClickListener(view -> listener.onContactDelete(contactItem));
        }
    }

    public class RequestViewHolder {

        private ItemContactFragmentRequestBinding binding;

        RequestViewHolder(ItemContactFragmentRequestBinding binding) {
            this.binding = binding;
            binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        }

        public void bind(ContactItem contactItem) {
            String url = contactItem.getAvatarUrl();
            if (!TextUtils.isEmpty(url)) {
                Picasso.get()
                        .load(url)
                        .placeholder(R.drawable.ic_contact_new)
                        .into(binding.newUserIv);
            }
            binding.contactTitle.setText(contactItem.getName());
            // Confirm accepts the request, and the delete area declines it, both through the
            // request listener.
            binding.confirmBtn.setOnClickListener(view -> contactRequestListener.onConfirmRequest(contactItem));
            binding.newUserIv.setOnClickListener(view -> contactPictureClickListener.onContactPictureClick(contactItem.getAvatarUrl()));
            binding.deleteLl.setOnClickListener(view -> contactRequestListener.onDeclineRequest(contactItem));
        }
    }

    public class EmptyViewHolder {
        private ItemEmptyBinding binding;

        EmptyViewHolder(ItemEmptyBinding binding) {

            this.binding = binding;
        }

        public void bind() {
            // Shows a fixed message for a group that has no contacts.
            binding.noElementTv.setText(R.string.no_contacts_to_display);
        }
    }
}
