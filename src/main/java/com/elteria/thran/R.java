package com.elteria.thran;

public final class R {
}
