/*
 * Builds a fixed list of local default card templates and serves the title, subtitle and image of
 * the entry at the index given at construction.
 */
package com.xiaomi.zalneza.module;

import com.xiaomi.zalneza.widget.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地模板数据类，按下标取默认卡片的展示内容
 */
public class ContentTemplateData {

    /**
     * init adds exactly one entry, so only index 0 works; any other index makes the getters throw
     * IndexOutOfBoundsException.
     */
    List<Default> list = new ArrayList<>();

    private int index;


    /**
     * init runs before the index is stored, so the list is filled before any getter can read it.
     */
    public ContentTemplateData(int index){
        init();
        this.index = index;
    }

    public String getContent(){
        return list.get(index).getTitle();
    }

    public String getSub_content(){
        return list.get(index).getSubTitle();
    }

    /**
     * Returns a drawable id: the 2x2 image when is2x2 is true, otherwise the 2x4 one.
     */
    public int getContent_image(boolean is2x2) {
        if (is2x2) {
            return list.get(index).getImg_2x2();
        } else {
            return list.get(index).getImg_2x4();
        }
    }

    public int getIndex(){
        return index;
    }

    private void init(){
        Default contentTemplateData = new Default(R.drawable.card2x2_recommendation,
                R.drawable.card2x4_recommendation, R.string.app_name, R.string.cta_sub_text, "#E6333333");
        list.add(contentTemplateData);
    }
}
