// Stand-in for the Mintegral SDK's CampaignEx (the SDK itself is not part of this project).
package com.mbridge.msdk.foundation.entity;

public class CampaignEx {
}
