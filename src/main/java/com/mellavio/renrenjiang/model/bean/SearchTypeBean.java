/*
 * Pairs a search type code with a type index, both set by the constructor and changeable
 * afterwards through setters.
 */
package com.mellavio.renrenjiang.model.bean;

public class SearchTypeBean {
    private int SearchType;
    private int TypeIndex;

    public SearchTypeBean(int searchType, int typeIndex) {
        SearchType = searchType;
        TypeIndex = typeIndex;
    }

    public int getSearchType() {
        return SearchType;
    }

    public int getTypeIndex() {
        return TypeIndex;
    }

    public void setSearchType(int searchType) {
        SearchType = searchType;
    }

    public void setTypeIndex(int typeIndex) {
        TypeIndex = typeIndex;
    }
}
