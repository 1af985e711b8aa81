package app.source;

/** Where an ItemSourceBase's items come from; only named as a type. */
public interface DataSource {
}
