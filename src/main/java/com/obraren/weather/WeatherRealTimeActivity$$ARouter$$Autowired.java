/*
 * Acts as ARouter's ISyringe injector for WeatherRealTimeActivity, copying its two @Autowired
 * string fields from the launch intent's extras. If the intent has no extras, or a key is absent,
 * each field keeps the value it already held.
 */
package com.obraren.weather;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringDecoder;

public class WeatherRealTimeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a WeatherRealTimeActivity; any other object fails this cast with
    // ClassCastException.
    WeatherRealTimeActivity substitute = (WeatherRealTimeActivity)target;
    // Passing the current field value as the default means a missing key leaves the field
    // unchanged, for example still null.
    substitute.cityName = substitute.getIntent().getExtras() == null ? substitute.cityName : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.cityName);
    substitute.locationKey = substitute.getIntent().getExtras() == null ? substitute.locationKey : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.locationKey);
  }
}
