/*
 * Shows the user's messages in a pull-to-refresh list and lets the user pick messages to delete.
 * initView sets up the adapter, the SpringView listeners and a StateView over the content, then
 * asks MessagePresenter for the first page. The presenter answers through getDataSuccess,
 * getMoreDataSuccess or getDataFail, which switch the StateView between empty, content and retry.
 * The toolbar menu turns a selection mode on and off; that mode is held in isCheck and copied into
 * the adapter. Menu clicks and deleteMessageSuccess look items up in nowMenu, so they depend on
 * onCreateOptionsMenu having run first.
 */
package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.module.usercenter.adapter.MessageAdapter;
import com.exam.zfgo360.Guide.module.usercenter.bean.Message;
import com.exam.zfgo360.Guide.module.usercenter.presenter.MessagePresenter;
import com.exam.zfgo360.Guide.module.usercenter.view.IMessageView;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class UsercenterMessageActivity extends BaseActivity<MessagePresenter> implements IMessageView,Toolbar.OnMenuItemClickListener, MessageAdapter.IOnItemClickListener{

    /**
     * Assigned by UsercenterMessageActivity_ViewBinding from the layout ids; initView uses them
     * directly.
     */
    TextView toolbarTitle;
    Toolbar toolbar;
    RecyclerView recyclerview;
    SpringView springView;
    CoordinatorLayout mFlContent;

    private MessageAdapter mAdapter;
    /**
     * Backing list handed to the adapter in initView; deleteMessageSuccess removes deleted
     * messages from it.
     */
    private ArrayList<Message> MessageList;
    /**
     * Menu captured in onCreateOptionsMenu so that click and delete callbacks can reach the cancel
     * and empty items.
     */
    private Menu nowMenu;
    /**
     * True while the selection mode is on; kept in step with mAdapter.setCheck.
     */
    private boolean isCheck =false;

    protected StateView mStateView;

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public void initView() {
        initializeToolbar();
        toolbarTitle.setText("我的消息");
        toolbar.setOnMenuItemClickListener(this);

        // Wraps the content container so that the loading, empty and retry views can be shown in
        // its place.
        mStateView=StateView.inject(mFlContent);
        MessageList = new ArrayList<>();
        mAdapter=new MessageAdapter(MessageList);
        mAdapter.setOnItemClickListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mAdapter);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        // Refresh and load-more each wait 1000 ms on a Handler, close the header or footer, then
        // request data: the second argument is false on refresh and true on load-more.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        mPresenter.getMassage(UsercenterMessageActivity.this,false);
                    }
                },1000);            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        mPresenter.getMassage(UsercenterMessageActivity.this,true);
                    }
                },1000);            }
        });
        // The loading view stays up until one of the presenter callbacks replaces it.
        mStateView.showLoading();
        mPresenter.getMassage(this,false);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.usercenter_message_menu, menu);
        nowMenu=menu;

        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        MenuItem action_cancel=nowMenu.findItem(R.id.action_cancel);
        MenuItem action_empty=nowMenu.findItem(R.id.action_empty);

        if(item.getItemId()==R.id.action_empty){
            if(isCheck){
                // With nothing selected no request is made; a toast asks the user to choose first.
                if(mAdapter.getSelectIds().size()>0){
                    ArrayList<Integer> ids=mAdapter.getSelectIds();
                    mPresenter.deleteMessage(this,ids);
                }else {
                    showToast("请选择要删除的数据");
                }
            }else {
                action_empty.setIcon(R.mipmap.empty);
                isCheck=true;
                mAdapter.setCheck(true);
                mAdapter.notifyDataSetChanged();
                action_cancel.setVisible(true);
            }
        }
        if(item.getItemId()==R.id.action_cancel){
            action_empty.setIcon(R.mipmap.multiple);
            isCheck=false;
            mAdapter.setCheck(false);
            mAdapter.notifyDataSetChanged();
            action_cancel.setVisible(false);
        }
        return true;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.usercenter_message_act;
    }

    @Override
    public void getDataSuccess(List<Message> list) {
        // A null or empty first page shows the empty view; tapping it reloads with false, which is
        // the same request that initView makes.
        if(list==null||list.isEmpty()){
            mStateView.showEmpty();
            mStateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
                @Override
                public void onEmptyClick() {
                    mPresenter.getMassage(UsercenterMessageActivity.this,false);
                }
            });
        }else {
            // Passes true, where the load-more path passes false.
            mAdapter.addAll(list,true);
            mStateView.showContent();
        }
    }

    @Override
    public void getMoreDataSuccess(List<Message> list) {
        // A null or empty extra page leaves the list as it is, but the content view is still
        // shown.
        if(list!=null&&!list.isEmpty()){
            mAdapter.addAll(list,false);
        }
        mStateView.showContent();
    }

    @Override
    public void getDataFail(final String msg, final int code) {
        // Set ahead of showRetry so that the retry view's text and image can be filled in when it
        // is inflated. SERVER_FAILURE gets the error image; any other code gets the no-network
        // image.
        mStateView.setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int i, View view) {
                ViewGroup viewGroup=(ViewGroup)view;
                TextView tv_description=viewGroup.findViewById(R.id.tv_message);
                ImageView iv_state=viewGroup.findViewById(R.id.iv_state);
                // 1 is the retry state view
                if(i == StateView.RETRY){
                    tv_description.setText(msg);
                    if(code == HttpCallBack.SERVER_FAILURE){
                        iv_state.setImageDrawable(getResources().getDrawable(R.drawable.loading_error));
                    }else {
                        iv_state.setImageDrawable(getResources().getDrawable(R.drawable.loading_no_network));
                    }
                }
            }
        });
        mStateView.showRetry();
        // Retry asks again for the first page.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mPresenter.getMassage(UsercenterMessageActivity.this,false);
            }
        });
    }

    @Override
    public void deleteMessageSuccess() {
        // After a delete the selected messages leave the list, then the menu and adapter go back
        // to normal mode and the whole list is redrawn.
        MenuItem action_cancel=nowMenu.findItem(R.id.action_cancel);
        MenuItem action_empty=nowMenu.findItem(R.id.action_empty);

        showToast("删除成功");
        // removeAll matches the selected models against the list entries with Message.equals.
        MessageList.removeAll(mAdapter.getSelectModels());
        action_empty.setIcon(R.mipmap.multiple);
        action_cancel.setVisible(false);
        isCheck=false;
        mAdapter.setCheck(false);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteMessageFail(String msg) {
        showToast(msg);
    }



    @Override
    public void onItemClick(int position, int viewId) {
    }
}
