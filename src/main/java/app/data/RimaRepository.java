package app.data;

import lego.toyys.ukkmap2.models.ModsData;

/**
 * Holds no members of its own; all behaviour comes from the parent class, typed to ModsData.Rima.
 */
public final class RimaRepository extends k.b.b.b0.a<ModsData.Rima> {
}
