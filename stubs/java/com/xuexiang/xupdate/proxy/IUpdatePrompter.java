package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.UpdateManager;
import com.xuexiang.xupdate.entity.UpdateEntity;

/** Stand-in for XUpdate's prompt that offers a found update. */
public interface IUpdatePrompter {

    void showPrompt(UpdateEntity entity, UpdateManager manager);
}
