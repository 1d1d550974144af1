/*
 * Shows a searchable list that mixes existing contacts and friend requests. Two source lists are
 * filled by their update methods, and foundContacts, the list actually displayed, is rebuilt from
 * them. When unfiltered it holds all available contacts and then all requests. After filter it
 * holds only the matching entries, with requests first. Each row's view type is its ContactType
 * ordinal, which chooses both the layout and the holder, and taps go to the three listeners given
 * at construction.
 */
package com.meldalio.storytime.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.swipe.SwipeLayout;
import com.squareup.picasso.Picasso;
import com.meldalio.storytime.R;
import com.meldalio.storytime.databinding.ItemContactFragmentRequestBinding;
import com.meldalio.storytime.databinding.ItemContactSearchBinding;
import com.meldalio.storytime.model.contact.ContactType;
import com.meldalio.storytime.ui.listeners.IContactCallListener;
import com.meldalio.storytime.ui.listeners.IContactPictureClickListener;
import com.meldalio.storytime.ui.listeners.IContactRequestListener;

import java.util.ArrayList;
import java.util.List;

public class SearchContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private IContactCallListener listener;
    private IContactRequestListener contactRequestListener;
    private IContactPictureClickListener contactPictureClickListener;

    /**
     * This is the only list the RecyclerView reads. Positions and counts come from it.
     */
    private List<ContactItem> foundContacts;
    private List<ContactItem> availableContacts;
    private List<ContactItem> contactRequests;

    public SearchContactAdapter(Context context,
                                IContactCallListener listener,
                                IContactRequestListener contactRequestListener,
                                IContactPictureClickListener contactPictureClickListener) {

        this.context = context;
        this.listener = listener;
        this.contactRequestListener = contactRequestListener;
        this.contactPictureClickListener = contactPictureClickListener;
        availableContacts = new ArrayList<>();
        contactRequests = new ArrayList<>();
        foundContacts = new ArrayList<>();
    }

    /**
     * A null list is ignored. Any filtered view is replaced by the full list, because
     * updateContacts does not reapply the last query.
     */
    public void updateAvailableContacts(List<ContactItem> activeContacts) {
        if (activeContacts != null) {
            availableContacts.clear();
            availableContacts.addAll(activeContacts);
            updateContacts();
        }
    }

    /**
     * Works like updateAvailableContacts, but for requests. A null list is ignored and any filter
     * is dropped.
     */
    public void updateContactRequests(List<ContactItem> contactsRequest) {
        if (contactsRequest != null) {
            contactRequests.clear();
            contactRequests.addAll(contactsRequest);
            updateContacts();
        }
    }

    /**
     * In unfiltered order, all available contacts come first and all requests after them. Example:
     * two contacts and one request give three rows, with the request last.
     */
    private void updateContacts() {
        foundContacts.clear();
        foundContacts.addAll(availableContacts);
        foundContacts.addAll(contactRequests);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder and onBindViewHolder turn this ordinal back into a ContactType.
        return foundContacts.get(position)
                            .getType()
                            .ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ContactType type = ContactType.values()[viewType];
        ViewDataBinding binding;
        switch (type) {
            case EXISTING_CONTACT:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_contact_search, parent, false);
                return new ExistingContactItemViewHolder((ItemContactSearchBinding) binding);
            case FRIEND_REQUEST:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_contact_fragment_request, parent, false);
                return new RequestContactViewHolder((ItemContactFragmentRequestBinding) binding);
            // Any other type uses the request layout and holder.
            default:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_contact_fragment_request, parent, false);
                return new RequestContactViewHolder((ItemContactFragmentRequestBinding) binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is looked up the same way as at creation, so each cast below matches the holder
        // built for that view type.
        int itemViewType = getItemViewType(position);
        ContactType type = ContactType.values()[itemViewType];
        ContactItem contactItem = foundContacts.get(position);
        switch (type) {
            case EXISTING_CONTACT:
                ExistingContactItemViewHolder existingItemViewHolder = (ExistingContactItemViewHolder) holder;
                existingItemViewHolder.bind(contactItem);
                break;
            case FRIEND_REQUEST:
                RequestContactViewHolder requestItemViewHolder = (RequestContactViewHolder) holder;
                requestItemViewHolder.bind(contactItem);
                break;
            default:
                RequestContactViewHolder requestItemViewHolder2 = (RequestContactViewHolder) holder;
                requestItemViewHolder2.bind(contactItem);
        }
    }

    @Override
    public int getItemCount() {
        return foundContacts.size();
    }

    /**
     * An empty query restores the unfiltered list. Otherwise the query and each name and phone are
     * lowercased and matched as substrings, so "ann" finds "Anna" and "12" finds the phone "0123".
     * Matching requests come before matching contacts, the reverse of the unfiltered order.
     */
    public void filter(String query) {
        if (query.isEmpty()) {
            updateContacts();
        } else {
            foundContacts.clear();
            String lowerCaseQuery = query.toLowerCase();
            addItemsToFoundList(contactRequests, foundContacts, lowerCaseQuery);
            addItemsToFoundList(availableContacts, foundContacts, lowerCaseQuery);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends in source order without clearing the target. A contact that matches on both name and
     * phone is added only once.
     */
    private void addItemsToFoundList(List<ContactItem> allContactsList,
                                     List<ContactItem> foundContactsList,
                                     String query) {
        for (ContactItem contact : allContactsList) {
            boolean isContainedName = contact.getName().toLowerCase().contains(query);
            boolean isContainedPhone = contact.getPhone().toLowerCase().contains(query);
            if (isContainedName || isContainedPhone) {
                foundContactsList.add(contact);
            }
        }
    }

    public class ExistingContactItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemContactSearchBinding binding;

        ExistingContactItemViewHolder(ItemContactSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        }

        /**
         * Holders are reused, so with no URL any pending load is cancelled and the default picture
         * is set. This keeps a previous contact's avatar out of the row.
         */
        private void bind(final ContactItem contact) {
            if (!TextUtils.isEmpty(contact.getAvatarUrl())) {
                Picasso.get()
                        .load(contact.getAvatarUrl())
                        .placeholder(R.drawable.ic_contact_existing)
                        .into(binding.userIv);
            } else {
                Picasso.get().cancelRequest(binding.userIv);
                binding.userIv.setImageResource(R.drawable.ic_contact_existing);
            }
            // The URL is passed on even when it is empty.
            binding.userIv.setOnClickListener(view -> contactPictureClickListener.onContactPictureClick(contact.getAvatarUrl()));
            binding.contactTitle.setText(contact.getName());
            // The call icon and the whole row both place a call. The delete area asks the call
            // listener to remove the contact.
            binding.callIv.setOnClickListener(view -> {
                listener.onContactCall(contact);
            });

            binding.contactItemWrapper.setOnClickListener(view -> {
                listener.onContactCall(contact);
            });

            binding.deleteLl.setOnClickListener(view -> {
                listener.onContactDelete(contact);
            });
        }
    }

    public class RequestContactViewHolder extends RecyclerView.ViewHolder {
        private final ItemContactFragmentRequestBinding binding;

        RequestContactViewHolder(ItemContactFragmentRequestBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        }

        private void bind(final ContactItem contactItem) {
            // While a URL loads, the existing-contact picture is the placeholder. With no URL, the
            // new-contact picture is shown instead.
            if (!TextUtils.isEmpty(contactItem.getAvatarUrl())) {
                Picasso.get()
                        .load(contactItem.getAvatarUrl())
                        .placeholder(R.drawable.ic_contact_existing)
                        .into(binding.newUserIv);
            } else {
                Picasso.get().cancelRequest(binding.newUserIv);
                binding.newUserIv.setImageResource(R.drawable.ic_contact_new);
            }
            binding.newUserIv.setOnClickListener(view -> contactPictureClickListener.onContactPictureClick(contactItem.getAvatarUrl()));

            binding.contactTitle.setText(contactItem.getName());

            // Confirm accepts the request, and the delete area declines it, both through the
            // request listener.
            binding.confirmBtn.setOnClickListener(view -> {
                contactRequestListener.onConfirmRequest(contactItem);
            });

            binding.deleteLl.setOnClickListener(view -> {
                contactRequestListener.onDeclineRequest(contactItem);
            });
        }
    }
}
