package com.obraren.weather.holder

import com.obraren.tools.holder.BaseHolder

class NewWeatherHeaderHolder protected constructor() : BaseHolder(null)
