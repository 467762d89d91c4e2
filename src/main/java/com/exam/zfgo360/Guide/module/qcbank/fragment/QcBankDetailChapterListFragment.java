/*
 * Shows the chapters of one question bank detail model in a single-column recycler list.
 * onCreateView inflates the layout, binds mRecyclerView, reads a QcBankDetailModel from the
 * arguments under "qcbank", and feeds its chapter list to a QcBankDetailListApdater. Adapter and
 * layout manager are set only when arguments exist.
 */
package com.exam.zfgo360.Guide.module.qcbank.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.module.qcbank.adapter.QcBankDetailListApdater;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankDetailModel;

public class QcBankDetailChapterListFragment extends Fragment {

    @BindView(R.id.recycler_view)
    PowerfulRecyclerView mRecyclerView;

    Unbinder unbinder;

    //章节列表
    private QcBankDetailModel qcbank;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qcbank_detail_chapter_list_frag,container,false);

        unbinder = ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // This empty model is overwritten by the arguments value, so it remains only when there
        // are no arguments, and in that case no adapter is attached.
        qcbank = new QcBankDetailModel();
        if(bundle != null){
            qcbank = (QcBankDetailModel) bundle.getSerializable("qcbank");

            QcBankDetailListApdater qcBankDetailListApdater = new QcBankDetailListApdater(getContext());

            // An empty chapter list skips setData, leaving the adapter with the data it was
            // created with.
            if(qcbank.getChapterList().size() > 0) {
                qcBankDetailListApdater.setData(qcbank.getChapterList());
            }

            qcBankDetailListApdater.notifyDataSetChanged();
            mRecyclerView.setAdapter(qcBankDetailListApdater);
            // A grid with one span lays items out as a plain vertical list.
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),1));
        }

        return view;
    }

}
