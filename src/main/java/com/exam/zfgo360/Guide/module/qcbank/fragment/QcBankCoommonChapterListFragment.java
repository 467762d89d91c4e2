/*
 * Shows a question bank chapter list in an expandable list view and passes a type id on to its
 * adapter. onCreateView inflates the layout, binds chapterList through ButterKnife, and reads both
 * the list and typeId from the arguments. It then builds a QcBankCommonChapterListAdapter from the
 * list view, the list and typeId.
 */
package com.exam.zfgo360.Guide.module.qcbank.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.library.widget.CustomExpandableListView.CustomExpandableListView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.module.qcbank.adapter.QcBankCommonChapterListAdapter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankCommonChapterListBankModel;

import java.util.ArrayList;

public class QcBankCoommonChapterListFragment extends Fragment {
    @BindView(R.id.chapter_list)
    CustomExpandableListView chapterList;
    Unbinder unbinder;

    /**
     * Only the arguments branch assigns this, so it stays 0 when the fragment has no arguments.
     */
    private int typeId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qcbank_common_chapter_list_frag,container,false);

        unbinder = ButterKnife.bind(this, view);

        ArrayList<QcBankCommonChapterListBankModel.QcBankChapterModel> list = new ArrayList<>();
        Bundle bundle = getArguments();
        if(bundle != null){
            list = (ArrayList<QcBankCommonChapterListBankModel.QcBankChapterModel>) bundle.getSerializable("chapterList");
            // Defaults to 1 when arguments exist but lack the key. For example, arguments holding
            // only chapterList give 1, while no arguments at all leave 0.
            typeId = bundle.getInt("typeId",1);
        }

        QcBankCommonChapterListAdapter qcBankCommonChapterListAdapter = new QcBankCommonChapterListAdapter(getActivity(),chapterList,list,typeId);
        chapterList.setAdapter(qcBankCommonChapterListAdapter);

        return view;
    }
}
