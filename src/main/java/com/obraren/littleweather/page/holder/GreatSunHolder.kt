package com.obraren.littleweather.page.holder

import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.databinding.GreatWeatherSunBinding

/**
 * 日出日落
 */
class GreatSunHolder(val binding: GreatWeatherSunBinding) : RecyclerView.ViewHolder(binding.root)
