/*
 * Stand-in for the program's Windows native libraries (system tray, process list,
 * process stop/kill), which are absent on Linux. It implements only the native
 * methods of DesktopManager, NativeProcessHandler and NativeProcessStopper:
 * processes come from Linux /proc, stop is SIGTERM and kill is SIGKILL, and the tray
 * calls draw nothing (there is no tray host here) but print one line on stderr of what
 * the tray would show. The tray menu's two commands come from standard input: a line
 * "open" or "shutdown" is the click on that menu entry. Load it with -agentpath:<this
 * library>; the JVM then resolves these native methods from it without the classes naming it.
 */
#include <jni.h>
#include <dirent.h>
#include <errno.h>
#include <pthread.h>
#include <signal.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#define TRAY(name) Java_com_nokia_phone_tool_ncf_core_desktop_DesktopManager_##name
#define PROC(name) Java_com_nokia_phone_tool_ncf_core_product_instance_detection_process_utils_##name

JNIEXPORT jint JNICALL Agent_OnLoad(JavaVM *vm, char *options, void *reserved)
{
    return JNI_OK;
}

/* ---- system tray ---- */

static jint lastImage = 0;
static JavaVM *javaVM;
static jobject desktopManager;      /* global reference: the last DesktopManager enabled */
static pthread_mutex_t desktopLock = PTHREAD_MUTEX_INITIALIZER;

/* Reads the menu commands from standard input until it ends: "open" calls
 * fireClicked(OPEN_COMMAND_ID), "shutdown" fireClicked(SHUTDOWN_COMMAND_ID); other lines are ignored. */
static void *readCommands(void *unused)
{
    JNIEnv *env;
    char line[256];
    if ((*javaVM)->AttachCurrentThreadAsDaemon(javaVM, (void **) &env, NULL) != JNI_OK)
        return NULL;
    while (fgets(line, sizeof line, stdin)) {
        jint command;
        jobject target;
        line[strcspn(line, "\r\n")] = 0;
        if (strcmp(line, "open") == 0)
            command = 1;
        else if (strcmp(line, "shutdown") == 0)
            command = 0;
        else
            continue;
        pthread_mutex_lock(&desktopLock);
        target = (*env)->NewLocalRef(env, desktopManager);
        pthread_mutex_unlock(&desktopLock);
        (*env)->CallVoidMethod(env, target, (*env)->GetMethodID(env,
                (*env)->GetObjectClass(env, target), "fireClicked", "(I)V"), command);
        if ((*env)->ExceptionCheck(env))
            (*env)->ExceptionDescribe(env);
        (*env)->DeleteLocalRef(env, target);
    }
    (*javaVM)->DetachCurrentThread(javaVM);
    return NULL;
}

/* Prints one line: the text and two quoted strings. */
static void trayLine(JNIEnv *env, const char *text, jstring a, jstring b)
{
    const char *sa = (*env)->GetStringUTFChars(env, a, NULL);
    const char *sb = (*env)->GetStringUTFChars(env, b, NULL);
    fprintf(stderr, "[tray] %s \"%s\" \"%s\"\n", text, sa, sb);
    (*env)->ReleaseStringUTFChars(env, a, sa);
    (*env)->ReleaseStringUTFChars(env, b, sb);
}

JNIEXPORT jint JNICALL TRAY(nativeLoadImage)(JNIEnv *env, jclass cls, jstring path)
{
    return ++lastImage;
}

JNIEXPORT jint JNICALL TRAY(nativeLoadImageFromResource)(JNIEnv *env, jclass cls, jint id)
{
    return ++lastImage;
}

JNIEXPORT void JNICALL TRAY(nativeFreeImage)(JNIEnv *env, jclass cls, jint image)
{
}

JNIEXPORT void JNICALL TRAY(nativeEnable)(JNIEnv *env, jobject obj, jint image,
        jstring toolTip, jstring shutdown, jstring open)
{
    const char *t = (*env)->GetStringUTFChars(env, toolTip, NULL);
    char text[1024];
    snprintf(text, sizeof text, "icon %d shown, tooltip \"%s\", menu:", image, t);
    (*env)->ReleaseStringUTFChars(env, toolTip, t);
    trayLine(env, text, open, shutdown);
    pthread_mutex_lock(&desktopLock);
    if (desktopManager)
        (*env)->DeleteGlobalRef(env, desktopManager);
    else {
        pthread_t thread;
        (*env)->GetJavaVM(env, &javaVM);
        pthread_create(&thread, NULL, readCommands, NULL);
        pthread_detach(thread);
    }
    desktopManager = (*env)->NewGlobalRef(env, obj);
    pthread_mutex_unlock(&desktopLock);
}

JNIEXPORT void JNICALL TRAY(nativeDisable)(JNIEnv *env, jobject obj)
{
    fprintf(stderr, "[tray] icon removed\n");
}

JNIEXPORT void JNICALL TRAY(nativeHide)(JNIEnv *env, jobject obj)
{
    fprintf(stderr, "[tray] icon hidden\n");
}

JNIEXPORT void JNICALL TRAY(nativeSetProductInfo)(JNIEnv *env, jobject obj, jstring name, jstring alias)
{
    trayLine(env, "product added:", name, alias);
}

JNIEXPORT void JNICALL TRAY(nativeRemoveProductInfo)(JNIEnv *env, jobject obj, jstring name, jstring alias)
{
    trayLine(env, "product removed:", name, alias);
}

/* ---- processes ---- */

/* Reads /proc/<pid>/<entry> whole; the caller frees the result. */
static char *readProc(jlong pid, const char *entry, size_t *len)
{
    char path[64];
    size_t size = 4096, n = 0, r;
    char *buf = malloc(size);
    FILE *f;
    snprintf(path, sizeof path, "/proc/%lld/%s", (long long) pid, entry);
    if (!buf || !(f = fopen(path, "r"))) {
        free(buf);
        return NULL;
    }
    while ((r = fread(buf + n, 1, size - n, f)) > 0)
        if ((n += r) == size)
            buf = realloc(buf, size *= 2);
    fclose(f);
    *len = n;
    return buf;
}

/* Reads the target of the link /proc/<pid>/<entry> into buf; returns its length or -1. */
static int readLink(jlong pid, const char *entry, char *buf, size_t size)
{
    char path[64];
    ssize_t n;
    snprintf(path, sizeof path, "/proc/%lld/%s", (long long) pid, entry);
    n = readlink(path, buf, size - 1);
    if (n >= 0)
        buf[n] = 0;
    return (int) n;
}

/* Process id (String) -> executable path (String), for each process whose executable can be read. */
JNIEXPORT jobject JNICALL PROC(NativeProcessHandler_nativeGetProcesses)(JNIEnv *env, jclass cls)
{
    jclass mapClass = (*env)->FindClass(env, "java/util/HashMap");
    jmethodID init = (*env)->GetMethodID(env, mapClass, "<init>", "()V");
    jmethodID put = (*env)->GetMethodID(env, mapClass, "put",
            "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;");
    jobject map = (*env)->NewObject(env, mapClass, init);
    DIR *dir = opendir("/proc");
    struct dirent *e;
    char exe[4096];
    while (dir && (e = readdir(dir)) != NULL) {
        char *end;
        long pid = strtol(e->d_name, &end, 10);
        if (*end || readLink(pid, "exe", exe, sizeof exe) < 0)
            continue;
        jstring key = (*env)->NewStringUTF(env, e->d_name);
        jstring value = (*env)->NewStringUTF(env, exe);
        (*env)->CallObjectMethod(env, map, put, key, value);
        if ((*env)->ExceptionCheck(env))
            break;
        (*env)->DeleteLocalRef(env, key);
        (*env)->DeleteLocalRef(env, value);
    }
    if (dir)
        closedir(dir);
    return map;
}

/* The command line, its arguments (the executable first) joined by spaces; "" if it cannot be read. */
JNIEXPORT jstring JNICALL PROC(NativeProcessHandler_nativeGetProcessParams)(JNIEnv *env, jclass cls, jlong pid)
{
    size_t len = 0, i;
    char *cmd = readProc(pid, "cmdline", &len);
    jstring result;
    if (!cmd)
        return (*env)->NewStringUTF(env, "");
    while (len > 0 && cmd[len - 1] == 0)
        len--;
    for (i = 0; i < len; i++)
        if (cmd[i] == 0)
            cmd[i] = ' ';
    cmd[len] = 0;
    result = (*env)->NewStringUTF(env, cmd);
    free(cmd);
    return result;
}

/* The working directory, or null if it cannot be read. */
JNIEXPORT jstring JNICALL PROC(NativeProcessHandler_nativeGetProcessDirectory)(JNIEnv *env, jclass cls, jlong pid)
{
    char cwd[4096];
    return readLink(pid, "cwd", cwd, sizeof cwd) < 0 ? NULL : (*env)->NewStringUTF(env, cwd);
}

/* The working directory as the bytes of its path, or null if it cannot be read. */
JNIEXPORT jbyteArray JNICALL PROC(NativeProcessHandler_nativeGetProcessDirectoryAsBytes)(JNIEnv *env, jclass cls, jlong pid)
{
    char cwd[4096];
    int n = readLink(pid, "cwd", cwd, sizeof cwd);
    jbyteArray bytes;
    if (n < 0)
        return NULL;
    bytes = (*env)->NewByteArray(env, n);
    (*env)->SetByteArrayRegion(env, bytes, 0, n, (const jbyte *) cwd);
    return bytes;
}

/* Sends the signal; a failure becomes a RuntimeException, which the callers catch and log. */
static void signalProcess(JNIEnv *env, jlong pid, int sig)
{
    if (kill((pid_t) pid, sig) != 0)
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/RuntimeException"), strerror(errno));
}

JNIEXPORT void JNICALL PROC(NativeProcessStopper_nativeStopProcess)(JNIEnv *env, jclass cls, jlong pid)
{
    signalProcess(env, pid, SIGTERM);
}

JNIEXPORT void JNICALL PROC(NativeProcessStopper_nativeKillProcess)(JNIEnv *env, jclass cls, jlong pid)
{
    signalProcess(env, pid, SIGKILL);
}
