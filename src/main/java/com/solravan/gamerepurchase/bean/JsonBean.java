/*
 * Gives the picker a province name as its row text, with the cities beneath it, each holding its
 * name and district names. A key missing from the JSON leaves its field null.
 */
package com.solravan.gamerepurchase.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Gson model of one province in assets/shengshiqu.json:
 * {"name": province, "city": [{"name": city, "area": [district, ...]}, ...]}.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
