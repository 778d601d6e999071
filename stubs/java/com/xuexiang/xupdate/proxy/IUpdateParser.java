package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

/** Stand-in for XUpdate's parser of the update server's answer, which the app implements. */
public interface IUpdateParser {

    UpdateEntity parseJson(String json) throws Exception;
}
