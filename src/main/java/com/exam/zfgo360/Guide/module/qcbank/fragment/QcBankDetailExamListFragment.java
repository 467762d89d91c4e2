/*
 * Shows the test papers of one question bank detail model in a single-column recycler list.
 * onCreateView inflates the layout, binds mRecyclerView, reads a QcBankDetailModel from the
 * arguments under "qcbank", and hands its test paper list to a QcBankDetailListApdater. All of
 * this happens only when arguments exist.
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

public class QcBankDetailExamListFragment extends Fragment {

    @BindView(R.id.recycler_view)
    PowerfulRecyclerView mRecyclerView;

    Unbinder unbinder;

    //模拟试卷列表
    private QcBankDetailModel qcbank;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qcbank_detail_exam_list_frag,container,false);

        unbinder = ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // Without arguments qcbank stays null and the recycler view gets neither adapter nor
        // layout manager.
        if(bundle != null){
            qcbank = (QcBankDetailModel) bundle.getSerializable("qcbank");

            QcBankDetailListApdater qcBankDetailListApdater = new QcBankDetailListApdater(getContext());
            // The paper list is passed to setData even when empty, unlike the chapter list
            // fragment, which skips an empty list.
            qcBankDetailListApdater.setData(qcbank.getTestPaperList());
            qcBankDetailListApdater.notifyDataSetChanged();
            mRecyclerView.setAdapter(qcBankDetailListApdater);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),1));
        }

        return view;

    }

}
