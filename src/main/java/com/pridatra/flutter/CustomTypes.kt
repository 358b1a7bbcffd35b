package com.pridatra.flutter
