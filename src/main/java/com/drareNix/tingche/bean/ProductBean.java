/*
 * Pairs a Goods object with a list of specification entries typed List<Object>, whose elements
 * callers must cast. Goods declares no fields or methods, so it holds no data of its own and only
 * whether it is null can be read.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;
import java.util.List;

@Keep
public class ProductBean {

    private Goods goods;
    private List<Object> goodsSpecificationsList;

    public Goods getGoods() {
        return goods;
    }

    public List<Object> getGoodsSpecificationsList() {
        return goodsSpecificationsList;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public void setGoodsSpecificationsList(List<Object> goodsSpecificationsList) {
        this.goodsSpecificationsList = goodsSpecificationsList;
    }

    public static class Goods {

    }
}
