/*
 * Shows a list of Message rows in a RecyclerView in one of two modes. In normal mode, tapping a
 * row reports its position and message id to the registered listener. In selection mode, turned on
 * with setCheck(true), each row shows a checkbox and a tap toggles that row's position in
 * selectPositions. getSelectIds and getSelectModels turn the stored positions back into Model
 * entries, so they rely on Model keeping the same order and size while the selection is made.
 * setCheck clears the selection but does not notify, so the caller must refresh the list to show
 * or hide the checkboxes.
 */
package com.exam.zfgo360.Guide.module.usercenter.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.module.usercenter.bean.Message;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyViewHolder> {
    /**
     * The constructor replaces this with the caller's list, so the adapter and the caller share
     * one list object and addAll changes the caller's list too.
     */
    private ArrayList<Message> Model = new ArrayList<>();
    private boolean isCheck = false;
    /**
     * Adapter positions of the selected rows, in the order they were tapped, stored as boxed
     * Integers.
     */
    private ArrayList<Integer> selectPositions = new ArrayList<>();

    public MessageAdapter(ArrayList<Message> list) {
        this.Model = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.usercenter_message_item,
                parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        final Message subjectsBean = Model.get(position);
        // A recycled holder may still show an earlier row's check state, so the checkbox is set
        // from selectPositions on every bind.
        if (isCheck) {
            holder.checkbox.setVisibility(View.VISIBLE);
            if (selectPositions.contains(position)) {
                holder.checkbox.setChecked(true);
            } else {
                holder.checkbox.setChecked(false);
            }
            holder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than taken from the bind,
                    // because the bound position goes stale once rows move.
                    if (selectPositions.contains(holder.getAdapterPosition())) {
                        // The Integer cast calls remove(Object), which removes the matching value;
                        // remove(int) would instead delete whatever entry sits at that index.
                        selectPositions.remove((Integer) holder.getAdapterPosition());
                        holder.checkbox.setChecked(false);
                    } else {
                        selectPositions.add(holder.getAdapterPosition());
                        holder.checkbox.setChecked(true);
                    }
                }
            });
        } else {
            holder.checkbox.setVisibility(View.GONE);
        }

        holder.content.setText(subjectsBean.getContent());
        holder.releaseTime.setText(subjectsBean.getSendTime());
        Picasso.with(context).load("https://images.example/" + subjectsBean.getSenderUrl())
                .placeholder(R.drawable.default_member_avatar).error(R.drawable.default_member_avatar).into(holder
                .avatarSrc);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mOnItemClickListener must be set through setOnItemClickListener before any tap
                // in normal mode, and in selection mode a row tap toggles selection the same way
                // the checkbox does.
                if (!isCheck) {
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(),
                            subjectsBean.getId());
                } else {
                    if (selectPositions.contains(holder.getAdapterPosition())) {
                        selectPositions.remove((Integer) holder.getAdapterPosition());
                        holder.checkbox.setChecked(false);
                    } else {
                        selectPositions.add(holder.getAdapterPosition());
                        holder.checkbox.setChecked(true);
                    }
                }
            }
        });

    }

    /**
     * With isAbandon true the rows are replaced, but an empty list keeps the current rows; for
     * example, 5 rows stay 5 after addAll(empty, true). With false the items are appended, and in
     * both cases the whole list is redrawn.
     */
    public void addAll(List<Message> expertsBeen, boolean isAbandon) {
        if (isAbandon) {
            if (expertsBeen.size() > 0) {
                Model.clear();
                Model.addAll(expertsBeen);
            }
        } else {
            Model.addAll(expertsBeen);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return Model.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content_name)
        TextView content;
        @BindView(R.id.checkbox)
        AppCompatCheckBox checkbox;
        @BindView(R.id.release_time)
        TextView releaseTime;
        @BindView(R.id.avatar_src)
        ImageView avatarSrc;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The selection is emptied every time the mode changes, so switching modes never keeps rows
     * that were chosen earlier.
     */
    public void setCheck(boolean check) {
        isCheck = check;
        selectPositions.clear();
    }

    /**
     * Returns ids in the order the rows were selected; selecting position 3 and then position 0
     * gives Model[3]'s id followed by Model[0]'s id.
     */
    public ArrayList<Integer> getSelectIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (Integer selectPosition : selectPositions) {
            ids.add(Model.get(selectPosition).getId());
        }
        return ids;
    }

    public ArrayList<Message> getSelectModels() {
        ArrayList<Message> messages = new ArrayList<>();
        for (Integer selectPosition : selectPositions) {
            messages.add(Model.get(selectPosition));
        }
        return messages;
    }

    private IOnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Gets the clicked row's adapter position and the id of its Message.
     */
    public interface IOnItemClickListener {
        void onItemClick(int position, int modelId);
    }
}
