/*
 * Shows a flat, scrollable list of contacts, each row with an avatar, a name and a call icon. The
 * adapter keeps its own list, which setItemList fills. Every row uses the one item_contact layout,
 * so every holder is a ContactItemViewHolder. Tapping a row or its call icon hands that row's
 * contact to the listener given at construction.
 */
package com.meldalio.storytime.ui.adapters;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.listeners.IContactCallListener;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private IContactCallListener listener;

    /**
     * The adapter owns this list. setItemList copies into it instead of keeping the caller's list,
     * so later changes to the caller's list do not reach the adapter.
     */
    private List<ContactItem> contacts = new ArrayList<>();

    public ContactsAdapter(Context context, IContactCallListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            final int viewType) {
        View view = LayoutInflater.
                from(context).
                inflate(R.layout.item_contact, parent, false);
        return new ContactItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            final int position) {
        final ContactItem contactItem = contacts.get(position);
        // The cast holds because there is one view type, and onCreateViewHolder creates only this
        // holder class.
        final ContactItemViewHolder vh = (ContactItemViewHolder) holder;

        vh.bind(contactItem);

    }

    /**
     * Returns the adapter's own list, not a copy. Edits made through it are not announced to the
     * RecyclerView.
     */
    public List<ContactItem> getItemList() {
        return contacts;
    }

    /**
     * Replaces the content in place and redraws all rows. An empty list leaves no rows.
     */
    public void setItemList(List<ContactItem> contacts) {
        this.contacts.clear();
        this.contacts.addAll(contacts);

        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public class ContactItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView contactIv;
        private TextView contactNameTv;
        private ImageView callIv;
        private ConstraintLayout contactItemWrapper;

        public ContactItemViewHolder(View itemView) {
            super(itemView);
            contactIv = itemView.findViewById(R.id.user_iv);
            contactNameTv = itemView.findViewById(R.id.contact_title);
            callIv = itemView.findViewById(R.id.call_iv);
            contactItemWrapper = itemView.findViewById(R.id.contact_item_wrapper);
        }

        /**
         * A holder is reused for other positions, so the listeners are set again on each bind.
         * Each lambda captures the contact of the current bind, so a tap never reports the row's
         * earlier contact.
         */
        private void bind(final ContactItem item) {

            // With a null or empty URL no load starts: a pending load is cancelled and the image
            // view shows the default picture.
            if (!TextUtils.isEmpty(item.getAvatarUrl())) {
                Picasso.get()
                       .load(item.getAvatarUrl())
                       .placeholder(R.drawable.ic_contact_existing)
                       .into(contactIv);
            } else {
                Picasso.get().cancelRequest(contactIv);
                contactIv.setImageResource(R.drawable.ic_contact_existing);
            }
            contactNameTv.setText(item.getName());

            // The call icon and the whole row both lead to the same onContactCall.
            callIv.setOnClickListener(view -> {
                listener.onContactCall(item);
            });

            contactItemWrapper.setOnClickListener(view -> {
                listener.onContactCall(item);
            });
        }
    }
}
