package com.alrimex.ch.tv.android.model

/**
 * Kotlin call form of the model's Java helpers: genres joined with " & ", age ratings with ", ".
 */
fun Iterable<VoVodGenre>.joinToString(): String = DomainClassesKt.joinToString(this)

fun Iterable<VoAgeRating>.joinAge(): String = BcdDomainClassesKt.joinAge(this)
