import java.util.Enumeration;
import java.util.Vector;

/**
 * @fileoverview cette classe initialise le jeu en creant un écran
 * en passant un Applet comme parametre ensuite grace a celui,
 * elle construit une fenetre contenant le menu du jeu. Cette classe 
 * va créer aussi les personnages et les niveaux du jeu. Une fois 
 * ces elements creer elle va permettre le lancement du jeu. Elle va
 * aussi mettre hors service Pacman si celui ci est battu ou attrippe par 
 * l'un des fantomes. Elle va lui accorder du temps non bloquant
 * (comme des sleep) pour que l'utilisateur puisse choisir une option 
 * pour le jeu, et puis elle va recuperer l'information pour passer
 * la difficulte au 4 fantomes.
 *
 *@see GameScreen
 *@see Pacman
 *@see Ghost
 *@see Labyrinth
 */
public class PacGame implements EatListener, DieListener {

    
    // La vie de Pacman
    private int lifeNumber = 3;
    // Le score du joueur
    private int score;
    // La fenêtre du jeu
    private WindowGame window;
    // Le décor du jeu
    private GameScreen screen;
    // Le menu du jeu
    private Menu menu;
    // La création du pacman
    private Pacman pac;
    // La création des 4 fantomes
    private Ghost inky, pinky, klide, sue;
    // La création du background en l'occurence le niveau et servant 
    // à l'affichage ainsi que a la construction du labelent (decors)
    private Labyrinth level;
    // Les deux vecteurs de gommes
    private Vector gomVector, superGomVector;
    // Le bonus (cerise, fraise, etc...)
    private Treasure aTreasure;
    // Le nombre de gommes
    private int gomCount;
    // Savoir si on execute en tant qu'application ou applet
    private boolean isApplet;

    /**
     * The constructor never returns: it ends in play(), which loops forever. The level must load
     * before the characters, which read its start positions and gom vectors.
     */
    public PacGame(boolean isApplet, PacApplet applet) {
        this.isApplet = isApplet;
        //Creation de l'écran
        screen = new GameScreen(isApplet, applet);
        //Creation de la fenêtre graphique
        window = new WindowGame(screen);
        //Creation du menu
        menu = new Menu(screen);
        //Equipe le menu d'un ecouteur
        menu.addMenuListener(screen);
        //Equipe le menu d'un clavier
        screen.addKeyListener(menu);
        //Creation du niveau
        loadLevel("level");
        //Creation des 4 fantomes
        inky = loadGhost("inky");
        // All four ghosts must exist before loadPacman, which registers them as listeners.
        pinky = loadGhost("pinky");
        klide = loadGhost("klide");
        sue = loadGhost("sue");
        //Creation du pacman
        loadPacman("pacman");
        //MAJ du score
        screen.refreshScore(score);
        //MAJ des vies
        screen.refreshLive(lifeNumber);
        //Affichage de la fenetre
        window.setVisible(true);
        //Ouverture du menu
        menu.goMenu();
        //Lancement du jeu
        play();
    }

    /**
     * cette methode permet d'initialiser les vies ainsi que les scores 
     * mais nous permet aussi de synchroniser les differents niveaux de
     * difficulte explique prealablement.
     */
    public void play() {
        boolean isRunning = true;
        while (isRunning) {
            try {
                // While the menu is open the outer loop only polls, every 500 ms.
                Thread.sleep(500);
            } catch (InterruptedException ex) {
            }
            // Difficulty is passed to the ghosts once per game start, not every frame.
            while (!menu.inMenu) {
                //On passe la difficulte aux fantomes
                inky.setDifficult(menu.difficulty);
                pinky.setDifficult(menu.difficulty);
                klide.setDifficult(menu.difficulty);
                sue.setDifficult(menu.difficulty);
                //MAJ du score
                screen.refreshScore(score);
                //MAJ des vies
                screen.refreshLive(lifeNumber);
                // One frame per pass: draw, move the ghosts, then Pacman, then update the
                // treasure. Runs until inMenu turns true through Escape or the last death.
                while (!menu.inMenu) {
                    //Rafraichissement de l'écran et mise à jour de toutes
                    //les positions sauf les gommes et les bonus
                    screen.flip();
                    inky.refreshPosition();
                    pinky.refreshPosition();
                    klide.refreshPosition();
                    sue.refreshPosition();
                    pac.refreshPosition();
                    //Vérification de l'existence ou non du bonus
                    aTreasure.refreshTreasure();
                    try {
                        Thread.sleep(screen.getFlipRate());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                //On remet les scores et les vies
                score = 0;
                lifeNumber = 3;
                // The gom count comes from the redraw, not from the vectors.
                gomCount = screen.reDrawGom(level);
                //On remet tous les objets en situation de départ (fantomes
                //et pacman)
                pac.goStart();
                inky.goStart();
                pinky.goStart();
                klide.goStart();
                sue.goStart();
                //On fait disparaitre le bonus
                aTreasure.reset();
                //On lance le menu
                screen.menu(new MenuEvent(menu));
            }
        }
    }

    /**
     * cette methode charge le niveau et recupere ses gommes
     * et son bonus.
     */
    public void loadLevel(String name) {
        //Creation du niveau
        level = new Labyrinth(name, screen);
        //place le niveau comme image principale
        screen.setBackground(level);
        //initialisation du vecteur de gommes
        gomVector = level.getGomVector();
        //initialisation du vecteur de super gommes
        superGomVector = level.getSuperGomVector();
        //initialisation du bonus
        aTreasure = level.getTreasure();
        //ajuste la fenetre au labyrinthe
        window.pack();
    }

    /**
     * cette methode nous permet de creer Pacman.
     * Preparer les auditeurs et les diffuseurs pour gerer les deplacements, 
     * les gommes, les bonus, le score, le labyrinthe et pac-man.
     */
    public void loadPacman(String name) {
        //Creation du pac-man
        pac = new Pacman(name, screen);
        //info sur les touches
        screen.addKeyListener(pac);
        //passage du niveau a pac-man
        pac.setLevel(level);
        //passage de la position de depart a pac-man
        pac.setStart(level.getPacStart());
        //ajout des superpacListeners et les ecouteurs d'eat et de move
        Enumeration e = superGomVector.elements();
        // Super goms also count toward gomCount.
        while (e.hasMoreElements()) {
            SuperGom superGom = (SuperGom) e.nextElement();
            gomCount++;
            pac.addMoveListener(superGom);
            superGom.addEatListener(screen);
            superGom.addEatListener(this);
            // Every super gom reaches Pacman and all four ghosts, so the ghosts must already be
            // loaded.
            superGom.addSuperpacListener(pac);
            superGom.addSuperpacListener(inky);
            superGom.addSuperpacListener(pinky);
            superGom.addSuperpacListener(klide);
            superGom.addSuperpacListener(sue);
        }
        //ajout des gom, des moveListener, des eatListener et des ecouteurs
        e = gomVector.elements();
        while (e.hasMoreElements()) {
            Bonus gom = (Gom) e.nextElement();
            gomCount++;
            pac.addMoveListener(gom);
            gom.addEatListener(screen);
            gom.addEatListener(this);
        }
        //ajout des ecouteurs du fruit
        pac.addMoveListener(aTreasure);
        aTreasure.addEatListener(screen);
        aTreasure.addEatListener(this);
        aTreasure.addTreasureListener(screen);
        //ajout des auditeurs
        pac.addMoveListener(inky);
        pac.addMoveListener(pinky);
        pac.addMoveListener(klide);
        pac.addMoveListener(sue);
        pac.addMoveListener(screen);
        inky.addMoveListener(pac);
        pinky.addMoveListener(pac);
        klide.addMoveListener(pac);
        sue.addMoveListener(pac);
        //a l'eventualité où pac-man rencontre l'un des fantomes
        pac.addDieListener(this);
    }

    /**
     * cette methode va permettre d'initialiser les fantomes
     */
    public Ghost loadGhost(String name) {
        Ghost aGhost;
        //Creation du fantome
        aGhost = new Ghost(name, screen);
        //Passage du niveau au fantome
        aGhost.setLevel(level);
        //Passage de son emplacement de depart au fantome
        aGhost.setStart(level.getGhostStart());
        //Ajout des ecouteurs pour les auditeurs et les diffuseurs
        aGhost.addEatListener(this);
        aGhost.addMoveListener(screen);
        return aGhost;
    }
//methode se lance quand il y a un eatEvent

    public void eat(EatEvent eatEvent) {
        Eatable obj = (Eatable) eatEvent.getSource();
        //on ajoute au score, le score actuel et la quantite de points que rapporte
        //la gomme mange
        score += obj.getValue();
        //si la valeur en debordent cela recalcule en consequent
        if (score > 99999) {
            // Keeps the score to five digits: 100050 becomes 100050 % 99999 = 51.
            score %= 99999;
        }
        //MAJ du score
        screen.refreshScore(score);
        //Si la gomme mangee est une gomme on met a jour le nombre
        //de gomme restantes
        if (obj.isGom()) {
            // Only objects whose isGom is true lower the count.
            gomCount--;
            //a t'on mange toutes les gommes
            if (gomCount == 0) {
                //On reaffiche les gommes
                gomCount = screen.reDrawGom(level);
                //Et on ressucite les objets
                Enumeration e = gomVector.elements();
                // Every gom and super gom is made uneaten again, so the level restarts without
                // touching score or lives.
                while (e.hasMoreElements()) {
                    ((Eatable) e.nextElement()).setEat(false);
                }
                e = superGomVector.elements();
                while (e.hasMoreElements()) {
                    ((Eatable) e.nextElement()).setEat(false);
                }
                //MAJ de l'affichage du score et des vies
                screen.refreshScore(score);
                screen.refreshLive(lifeNumber);
            }
        }
    }

    /**
     * Called from inside Pacman.refreshPosition at the end of the death animation. Starting at 3
     * lives, the fourth death opens the menu and the frame loop ends after this frame.
     */
    public void die(DieEvent dieEvent) {
        //Pac-Man a t'il encore des vies ?
        if (lifeNumber == 0) {
            //C'etait la derniere vie donc retour au menu
            menu.goMenu();
        } else {
            //Il reste des vies, on en retire une
            lifeNumber--;
            //MAJ de l'affichage des vies
            screen.refreshLive(lifeNumber);
        }
    }

    public static void main(String[] argv) {
        // Application mode: no applet is passed.
        new PacGame(false, null);
    }
}
