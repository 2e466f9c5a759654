package com.bytedance.ies.bullet.service.base;

import android.net.Uri;
import android.os.Bundle;

import com.bytedance.ies.bullet.service.base.api.IBaseService;

import java.util.List;

/**
 * Turns a schema a page is opened with into the uri its container loads.
 */
public interface ISchemaService extends IBaseService {
    Uri convert(Uri uri, Bundle extras, List<String> tags, List<? extends ServicePlugin> plugins);
}
