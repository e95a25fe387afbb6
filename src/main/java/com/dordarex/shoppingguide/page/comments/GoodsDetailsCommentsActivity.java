/*
 * Shows a goods' comments and its questions as two pager pages, both built from the "tbId" extra.
 * A tap on a question opens a detail page on top of the pager.
 */
package com.dordarex.shoppingguide.page.comments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dataoke.shoppingguide.app423371.R;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_base.mvp.MvpPresenter;

/**
 * 商品详情 - 评论与问答: started with the goods' Taobao id in the extra "tbId".
 */
public class GoodsDetailsCommentsActivity extends BaseMvpActivity {

    public static final String EXTRA_TB_ID = "tbId";

    private String tbId;

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details_comments;
    }

    @Override
    protected void initData() {
        // Read before the adapter is set, because getItem uses this field. A missing extra leaves
        // it null, and null is passed on as it is.
        tbId = getIntent().getStringExtra(EXTRA_TB_ID);
        ViewPager pager = findViewById(R.id.viewpager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the comments page and position 1 the questions page; getCount
                // fixes the page count at two.
                return position == 0 ? FragmentComments.newInstance(tbId) : FragmentGoodsQuestionList.newInstance(tbId);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }

    /**
     * The detail goes into layout_question_detail and onto the back stack, so the back key removes
     * it and shows the list again. It gets the goods id, not the tapped question.
     */
    public void onQuestionItemClicked() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_question_detail, FragmentGoodsQuestionDetail.newInstance(tbId))
                .addToBackStack(null)
                .commit();
    }
}
