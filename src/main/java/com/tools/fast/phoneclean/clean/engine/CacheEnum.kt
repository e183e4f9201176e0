/*
 * Lists categories of junk files, each paired with a readable title string for display.
 */
package com.tools.fast.phoneclean.clean.engine

enum class CacheEnum(val title: String) {
    AppCache("App Cache"),
    ApkFile("Apk Files"), // 安装包文件
    LogFile("Log Files"), // 日志文件
    AdJunk("AD Junk"), // 广告垃圾
    TempFile("Temp Files"), // 临时文件
    AppResidual("App Residual"),
    EmptyDir("Empty Files"), // 空目录
    Other("other")
}
