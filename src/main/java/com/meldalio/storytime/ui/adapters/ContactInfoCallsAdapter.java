/*
 * Shows one contact's call history in a RecyclerView, one row per CallItem, using a single row
 * layout. updateCallItemList copies and reverses the given list and refreshes the view.
 * onBindViewHolder then passes each item to the holder, which sets the duration visibility, story
 * text and type icon from the call type.
 */
package com.meldalio.storytime.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldalio.storytime.R;
import com.meldalio.storytime.databinding.ItemCallBinding;
import com.meldalio.storytime.model.call.CallType;
import com.meldalio.storytime.utils.ResourcesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * View adapter that bind call data from {@link CallItem} list to {@link ItemCallBinding} content views.
 */
public class ContactInfoCallsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CallItem> callItemList;

    /**
     * Starts with an empty list, so nothing is shown until the first update.
     */
    public ContactInfoCallsAdapter(Context context) {
        this.context = context;
        callItemList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one view type exists, so viewType is not consulted.
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemCallBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_call, parent, false);
        return new CallInfoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CallItem callItem = callItemList.get(position);
        CallInfoViewHolder callInfoViewHolder = (CallInfoViewHolder) viewHolder;
        callInfoViewHolder.bind(callItem);
    }

    /**
     * Copies the given items into the adapter's own list and reverses them, e.g. A, B, C displays
     * as C, B, A. A null list leaves the current rows unchanged.
     */
    public void updateCallItemList(List<CallItem> callItemList) {
        if (callItemList != null) {
            this.callItemList.clear();
            this.callItemList.addAll(callItemList);
            Collections.reverse(this.callItemList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return callItemList.size();
    }

    public class CallInfoViewHolder extends RecyclerView.ViewHolder {

        private final ItemCallBinding binding;

        CallInfoViewHolder(ItemCallBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets every view on each bind, because holders are reused across rows.
         */
        private void bind(CallItem callItem) {
            final boolean isMissedCall = callItem.getType() == CallType.MISSED_CALL;
            // if it is missed call hide duration layout
            binding.durationLayout.setVisibility(isMissedCall ? View.GONE : View.VISIBLE);
            // Duration is set even for missed calls, where its layout is hidden.
            binding.callTimeTv.setText(callItem.getCallDuration());
            binding.dateTv.setText(callItem.getCallDate());
            if (!TextUtils.isEmpty(callItem.getStoryResName())) {
                // The story is stored as a string resource name. If looking it up yields an empty
                // string, the raw name is shown instead.
                String storyName = ResourcesUtils.getStringResourceByName(context, callItem.getStoryResName());
                storyName = storyName.isEmpty() ? callItem.getStoryResName() : storyName;
                binding.storyNameTv.setText(storyName);
            } else {
                // Clears any text a recycled holder may still carry from an earlier row.
                binding.storyNameTv.setText(null);
            }
            // A missed call shows the missed-call text, with or without a story name.
            if (isMissedCall) {
                binding.storyNameTv.setText(R.string.missed_call);
            }
            // set call type icon
            switch (callItem.getType()) {
                case RECEIVES_CALL:
                    binding.callTypeIv.setImageResource(R.drawable.ic_contact_received_call);
                    break;
                case MADE_CALL:
                    binding.callTypeIv.setImageResource(R.drawable.ic_contact_made_call);
                    break;
                default:
                    binding.callTypeIv.setImageResource(R.drawable.ic_contact_missed_call);
                    break;
            }
        }
    }
}
