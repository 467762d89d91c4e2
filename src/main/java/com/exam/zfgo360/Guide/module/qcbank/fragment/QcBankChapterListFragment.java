/*
 * Shows a chapter list in an expandable list view. onCreateView inflates the layout, binds
 * chapterList through ButterKnife, reads the chapter list from the fragment arguments and gives
 * it, together with the list view itself, to QcBankChapterListAdapter. onDestroyView releases the
 * binding so the view field is cleared.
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
import com.exam.zfgo360.Guide.module.qcbank.adapter.QcBankChapterListAdapter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankChapterListModel;

import java.util.ArrayList;

//章节习题列表
public class QcBankChapterListFragment extends Fragment {

    @BindView(R.id.chapter_list)
    CustomExpandableListView chapterList;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qcbank_chapter_list_frag,container,false);

        unbinder = ButterKnife.bind(this, view);

        // Starts as an empty list so the adapter still gets a list when there are no arguments.
        // When arguments exist, the cast result replaces it, and it is null if the key is absent.
        ArrayList<QcBankChapterListModel.QcBankChapterModel> list = new ArrayList<>();
        Bundle bundle = getArguments();
        if(bundle != null){
            // The caller must store an ArrayList of QcBankChapterModel under the key "chapterList".
            list = (ArrayList<QcBankChapterListModel.QcBankChapterModel>) bundle.getSerializable("chapterList");
        }

        // The adapter gets the list view as well as the data.
        QcBankChapterListAdapter qcBankChapterListAdapter = new QcBankChapterListAdapter(getActivity(),chapterList,list);
        chapterList.setAdapter(qcBankChapterListAdapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset stop a second call from reaching unbind again, which the
        // binding class rejects with IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
