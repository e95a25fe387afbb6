/*
 * Declares one call that saves a share poster for a goods. It takes the share id, the goods id,
 * and the imgs, has_quan and type values as strings, and answers with the type
 * ShopApi.saveGoodsShareImg returns.
 */
package com.dordarex.shoppingguide.page.detail.contract;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SaveSharePicResponse;

import io.reactivex.Observable;

/**
 * 分享购
 */
public interface SharePicContract {

    interface SharePicSource {
        Observable<BaseResult<SaveSharePicResponse>> saveSharePic(Context context, String shareId, String goodsId,
                                                                  String imgs, String has_quan, String type);
    }
}
