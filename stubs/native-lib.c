/*
 * Stand-in for the engine's native bridge native-lib, which is not rebuilt here: it holds the
 * sound flag (on at start), keeps the Application, and reports what it gets through
 * android.util.Log under the name of the call.
 */
#include <jni.h>

static jboolean sound = JNI_TRUE;
static jobject app;

static void report(JNIEnv *env, const char *call, jstring text) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, call), text);
}

JNIEXPORT void JNICALL Java_com_game_app_GameActivity_setSound(JNIEnv *env, jobject self, jboolean isSound) {
    sound = isSound;
}

JNIEXPORT jboolean JNICALL Java_com_game_app_GameActivity_isSound(JNIEnv *env, jobject self) {
    return sound;
}

JNIEXPORT void JNICALL Java_com_game_app_GameActivity_setApp(JNIEnv *env, jobject self, jobject application) {
    if (app != NULL) {
        (*env)->DeleteGlobalRef(env, app);
    }
    app = (*env)->NewGlobalRef(env, application);
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jmethodID valueOf = (*env)->GetStaticMethodID(env, string, "valueOf", "(Ljava/lang/Object;)Ljava/lang/String;");
    report(env, "setApp", (*env)->CallStaticObjectMethod(env, string, valueOf, app));
}

JNIEXPORT void JNICALL Java_com_game_ad_AdInterface_AdFinish(JNIEnv *env, jclass type, jboolean isSuccess) {
    report(env, "AdFinish", (*env)->NewStringUTF(env, isSuccess ? "true" : "false"));
}
