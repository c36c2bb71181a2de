package com.yht.app;

import com.garbenor.core.XApplication;

public class BaseApplication extends XApplication {
}
