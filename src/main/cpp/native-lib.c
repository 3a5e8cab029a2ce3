/*
 * native-lib: gives MhdSplashActivity the base URL of the settings server. The URL is not kept
 * here: it is the Java system property "alltranslator.settingsUrl" (a URL ending in "/"). When
 * the property is unset, the base URL is a closed local port, so the settings request fails at
 * once and the splash takes its failure path (ad ids cleared, main screen).
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_dralato_alltranslatorlite_stpnfncmakads_1Mhd_stpnactivity_1Mhd_MhdSplashActivity_stringFromJNI(
        JNIEnv *env, jobject thiz) {
    jclass systemClass = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, systemClass, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring name = (*env)->NewStringUTF(env, "alltranslator.settingsUrl");
    jstring fallback = (*env)->NewStringUTF(env, "http://127.0.0.1:9/");
    return (jstring) (*env)->CallStaticObjectMethod(env, systemClass, getProperty, name, fallback);
}
