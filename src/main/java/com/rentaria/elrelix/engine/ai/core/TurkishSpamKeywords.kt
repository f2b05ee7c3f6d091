/*
 * Holds fixed keyword lists for spotting scam messages, one list per category, mostly in Turkish
 * and written in lowercase, with multi-word phrases kept as single entries. The allKeywords getter
 * has no backing field, so each read builds a new list by joining the seven groups in declaration
 * order. Callers that read it repeatedly should keep the result rather than rebuild it each time.
 */
package com.rentaria.elrelix.engine.ai.core

/**
 * Turkish keyword dictionary used for spam detection, grouped by scam category.
 */
object TurkishSpamKeywords {

    val critical = listOf(
        // Şifre / OTP hırsızlığı
        "şifre", "parola", "otp", "doğrulama kodu", "tek kullanımlık",
        "onay kodu", "güvenlik kodu", "aktivasyon", "pin",
        // Kredi kartı / banka bilgileri
        "cvv", "cvc", "son 3 hanesi", "hesabınız bloke", "kartınız iptal",
        "bakiye yetersiz", "eft hatası", "havale iade",
        // Finansal aksiyon
        "kredi onay", "limit artış", "borç yapılandırma", "iban doğrulama",
        "swift", "bic", "vergi iade",
        // Aciliyet / tehdit baskısı
        "acil", "hemen", "derhal", "beklemeden", "son şans",
        "son gün", "sona eriyor", "geçerliliği bitiyor", "süreniz doldu",
        "son dakika"
    )

    val prize = listOf(
        "kazandınız", "tebrikler", "seçildiniz", "hediye", "ödül",
        "piyango", "çekiliş", "şanslı", "talihli", "kampanya",
        "promosyon", "bonus", "indirim", "kupon", "bedava",
        "ücretsiz", "sınırlı", "özel teklif"
    )

    /**
     * Both bare stems and possessive forms, such as "kargo" and "kargonuz", are listed as separate
     * entries.
     */
    val cargo = listOf(
        "kargo", "gönderi", "paket", "teslimat", "takip",
        "teslim", "dağıtım", "adres güncelle",
        "kargonuz", "gönderiniz", "siparişiniz"
    )

    val institution = listOf(
        "e-devlet", "sgk", "ptt", "vergi dairesi", "icra",
        "mahkeme", "savcılık", "emniyet", "jandarma", "noter",
        "tapu", "nüfus"
    )

    /**
     * Lowercase bank and payment-brand names, some only three or four letters long.
     */
    val bank = listOf(
        "garanti", "yapı kredi", "akbank", "iş bankası", "ziraat",
        "halkbank", "vakıfbank", "denizbank", "finansbank", "teb",
        "ing", "hsbc", "enpara", "papara", "ininal", "tosla"
    )

    val socialEng = listOf(
        "tanımıyorum", "kim bu", "numara kime ait",
        "profil gizli", "takip isteği", "arkadaşlık isteği",
        "mesaj var", "görüntülü arama"
    )

    /**
     * Includes the English word "fraudulent" alongside the Turkish terms.
     */
    val fear = listOf(
        "tehlike", "risk", "hack", "sızma", "ele geçirildi",
        "çalındı", "ihlal", "yetkisiz", "şüpheli",
        "fraudulent", "sahte", "taklit"
    )

    /** Flat aggregated list of all keyword groups. */
    val allKeywords: List<String>
        get() = (critical + prize + cargo + institution + bank + socialEng + fear)
}
