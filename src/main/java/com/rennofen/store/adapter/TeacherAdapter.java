/*
 * Lists tutors and lets the user pick several, as long as every picked tutor belongs to the same
 * activity. Both lists are kept by reference from the caller. The selection list is created on the
 * first pick if none was supplied. Each bind shows a check image for tutors found in the
 * selection. A row tap toggles that tutor: a selected tutor is removed, while a new one is added
 * only if its flow id matches the flow id of the first selected tutor. After every accepted change
 * the whole list is redrawn.
 */
package com.rennofen.store.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.mvp.model.TutorModel;
import com.rennofen.store.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TeacherAdapter extends RecyclerView.Adapter<TeacherAdapter.CouponTabViewHolder> {
    private List<TutorModel> tutors;
    /**
     * May be null or empty, which both mean nothing is selected. getSelectedTutors returns this
     * same list, so callers see the taps made here.
     */
    private List<TutorModel> selectedTutors;


    public TeacherAdapter() {
    }

    @Override
    public CouponTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacher, parent, false);
        return new CouponTabViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final CouponTabViewHolder holder, int position) {

        final TutorModel tutor = tutors.get(holder.getAdapterPosition());
        holder.tv_activityName.setText(tutor.getActivityName());
        holder.tv_tutorName.setText(tutor.getTutorName());
        // The check is hidden first because holders are recycled. The loop below shows it again
        // only when this tutor's id is found in the selection.
        holder.tv_select.setVisibility(View.GONE);
        if (this.selectedTutors != null && this.selectedTutors.size() != 0) {
            for (TutorModel tutorModel : this.selectedTutors) {
                if (tutorModel.getTutorId() == tutor.getTutorId())
                    holder.tv_select.setVisibility(View.VISIBLE);
            }
        }
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with tutor A of flow 5 selected, tapping A removes it, tapping B of
                // flow 5 adds B, and tapping C of flow 7 shows the toast and changes nothing.
                if (selectedTutors != null && selectedTutors.size() != 0) {
                    // clicking a selected tutor deselects it
                    for (int i = 0; i < selectedTutors.size(); i++) {
                        if (selectedTutors.get(i).getTutorId() == tutor.getTutorId()) {
                            selectedTutors.remove(i);
                            // The return stops a deselecting tap from falling through to the add
                            // below. notifyDataSetChanged redraws every row so the check image
                            // updates.
                            notifyDataSetChanged();
                            return;
                        }
                    }
                    // Only the first selected tutor is compared, because taps here only admit
                    // tutors whose flow matches it. A list given through setSelectedTutors is not
                    // checked this way.
                    if (selectedTutors.get(0).getFlowId() != tutor.getFlowId()) {
                        ToastUtils.show("【只能选择同一活动的导师】");
                        return;
                    }
                }
                // A null selection is created on the first pick, and getSelectedTutors then
                // returns that new list.
                if (selectedTutors == null)
                    selectedTutors = new ArrayList<>();
                selectedTutors.add(tutor);
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return tutors.size();
    }


    public void appendTutors(List<TutorModel> tutors) {
        // The size is taken before addAll so the range starts at the old end. For example, 4
        // tutors plus 3 new ones gives notifyItemRangeInserted(4, 3).
        int beforeAdd = this.tutors.size();
        this.tutors.addAll(tutors);
        notifyItemRangeInserted(beforeAdd, tutors.size());
    }

    public void setTutors(List<TutorModel> tutors) {
        this.tutors = tutors;
        notifyDataSetChanged();
    }

    public void setSelectedTutors(List<TutorModel> selectedTutors) {
        // No notify call is made, so visible check marks change only on the next bind or refresh.
        this.selectedTutors = selectedTutors;
    }

    public List<TutorModel> getSelectedTutors() {
        return selectedTutors;
    }

    public TeacherAdapter(List<TutorModel> tutors, List<TutorModel> selectedTutors) {
        this.tutors = tutors;
        this.selectedTutors = selectedTutors;
    }

    public List<TutorModel> getTutors() {
        return tutors;
    }

    public void addTutor(TutorModel tutor) {
        tutors.add(tutors.size(), tutor);
        notifyItemInserted(tutors.size() - 1);
    }

    public void addTutorAt(int position, TutorModel tutor) {
        tutors.add(position, tutor);
        notifyItemInserted(position);
    }


    class CouponTabViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_tutorName)
        TextView tv_tutorName;
        @Bind(R.id.tv_activityName)
        TextView tv_activityName;
        @Bind(R.id.tv_select)
        ImageView tv_select;
        @Bind(R.id.ll_item)
        LinearLayout ll_item;

        CouponTabViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


}
