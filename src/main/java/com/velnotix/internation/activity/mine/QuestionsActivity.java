/*
 * Shows the list of common questions fetched from the server and opens a detail screen for the one
 * tapped. initData sets the title and puts the loading layout into its loading state. It then
 * starts the request through showData and wires the RecyclerView and adapter. The request callback
 * fills beanList, gives it to the adapter and switches the layout to success, empty or error. A
 * tap stores the chosen question's content as the only StrategyDetailsBean row, then starts
 * CommonQuestionDetailsActivity with just the title in the intent.
 */
package com.velnotix.internation.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.adapter.mine.QuestionAdapter;
import com.velnotix.internation.application.MyApplication;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.bean.home.StrategyDetailsBean;
import com.velnotix.internation.bean.mine.QuestionBean;
import com.velnotix.internation.bean.mine.QuestionDataBean;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.LoadingDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionsActivity extends BaseActivity {

    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;

    private QuestionAdapter adapter;

    /**
     * Backing list shared by the request callback and the click handler; the adapter receives this
     * same list, so a clicked position indexes straight into it.
     */
    private List<QuestionBean> beanList = new ArrayList<>();

    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoad;

    @Override
    public int getLayoutId() {
        return R.layout.activity_questions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        setTitleBar(false, "常见问答", null, 0, 0, null);

        rlLoad.setStatus(LoadingDataLayout.LOADING);
        showData();

        rvQuestion.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuestionAdapter();
        rvQuestion.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<QuestionBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter<QuestionBean, ? extends BaseViewHolder> adapter, View view, int position) {
                QuestionBean bean = beanList.get(position);
                //把当前问题的内容存入数据库
                StrategyDetailsBean strategyDetailsBean = new StrategyDetailsBean();
                strategyDetailsBean.setHtmlContent(bean.getContent());
                // Deleting every row before the insert leaves exactly one row: the content of the
                // question just tapped.
                MyApplication.getDaoSession().getStrategyDetailsBeanDao().deleteAll();
                MyApplication.getDaoSession().getStrategyDetailsBeanDao().insert(strategyDetailsBean);
                Intent intent = new Intent(mContext, CommonQuestionDetailsActivity.class);
                intent.putExtra("title", bean.getTitle());
                startActivity(intent);
            }
        });
    }

    private void showData(){
        // Cleared first so that calling this again replaces the results instead of appending them
        // to the old ones.
        beanList.clear();
        Map<String, Object> mapParameter = new HashMap<>();
        // Posts an empty parameter map; QuestionDataBean.class tells the task which type to hand
        // to onSuccess, which casts it back.
        HttpAsyncTask.getInstance().onPostParam(this, "", false, InterfaceUrl.QUESIONTS, QuestionDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object text) {
                // A null result changes nothing, so the layout stays in its LOADING state.
                if (text != null) {
                    QuestionDataBean bean = (QuestionDataBean) text;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        if (bean.getData() != null) {
                            beanList.addAll(bean.getData());
                            adapter.setNewData(beanList);
                        }
                        // A successful result with null or empty data still ends in EMPTY; for
                        // example, data of three questions gives size 3 and SUCCESS.
                        if (beanList.size() > 0) {
                            rlLoad.setStatus(LoadingDataLayout.SUCCESS);
                        }
                        else {
                            rlLoad.setStatus(LoadingDataLayout.EMPTY);
                        }
                    }
                    else {
                        // A failure reported by the server shows as empty content plus the
                        // server's message; ERROR is used only by onError.
                        rlLoad.setStatus(LoadingDataLayout.EMPTY);
                        ToastUtil.show_short(mContext, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.show_short(mContext, error);
                rlLoad.setStatus(LoadingDataLayout.ERROR);
            }
        });
    }
}
