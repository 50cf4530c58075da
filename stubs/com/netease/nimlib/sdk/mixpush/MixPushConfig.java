// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.mixpush.MixPushConfig): the vendor push channels
// (app ids, keys and the certificate names set up in the NIM console) given to NIMClient.init in SDKOptions.
package com.netease.nimlib.sdk.mixpush;

public class MixPushConfig {
    public String xmAppId;
    public String xmAppKey;
    public String xmCertificateName;
    public String hwAppId;
    public String hwCertificateName;
    public String mzAppId;
    public String mzAppKey;
    public String mzCertificateName;
    public String vivoCertificateName;
    public String oppoAppId;
    public String oppoAppKey;
    public String oppoAppSercet;
    public String oppoCertificateName;
}
